/*
 * Feeds one RecyclerView with one of four thumbnail lists, fixed for the adapter's lifetime by
 * whichever constructor sets mode. The frame and pattern constructors read names from the
 * preference-stored config JSON via Gson, and the background one takes a path list. These three
 * modes bind by joining the stored KEY_AS prefix with a folder and a name, then loading the result
 * with Glide; the fourth mode takes resource IDs. Every override switches on mode, so the holder
 * class onCreateViewHolder makes for a mode must be the one onBindViewHolder casts to.
 * selectedIndex names the highlighted row, and each row's click listener gets this adapter, the
 * position and a kind code.
 */
package app.adapter;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.display.listeners.EditorCallbacks;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.ralvivik.ConfigRes;

import databinding.ItemBinding;
import prefs.PrefsHelper;
import viewholder.ItemViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThemeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects what this adapter shows: 0 backgrounds, 1 frames, 2 patterns, 3 image resources
    public final int mode;
    /**
     * Holds BackgroundItem objects in mode 0, file name strings in modes 1 and 2, and Integer
     * resource IDs in mode 3; the binding code casts to match.
     */
    public final List items;
    public final Context context;
    public int selectedIndex;
    public Object listener;

    /**
     * Pattern mode loads the pattern names from the stored config and reverses them, so the last
     * config entry shows first.
     */
    public ThemeItemAdapter(DisplayActivity context, EditorCallbacks listener, int tag) {
        this.mode = 2;
        this.selectedIndex = -1;
        this.items = new ArrayList();
        this.context = context;
        this.listener = listener;

        String json = PrefsHelper.getString("KEY_ALL_APPS", "");
        ConfigRes configRes = new Gson().fromJson(json, ConfigRes.class);

        this.items.addAll(configRes.getPattern());
        Collections.reverse(this.items);
    }

    /**
     * Frame mode reverses the frames first and inserts none.png afterwards, so none.png stays at
     * index 0. Example: frames [a, b, c] become [none.png, c, b, a].
     */
    public ThemeItemAdapter(DisplayActivity context, EditorCallbacks listener) {
        this.mode = 1;
        this.selectedIndex = -1;
        this.items = new ArrayList();
        this.context = context;
        this.listener = listener;

        String json = PrefsHelper.getString("KEY_ALL_APPS", "");
        ConfigRes configRes = new Gson().fromJson(json, ConfigRes.class);

        this.items.addAll(configRes.getFrames());
        Collections.reverse(this.items);
        this.items.add(0, "none.png");
    }

    /**
     * Static, so one value is shared by all instances; the background constructor sets it to "Bg"
     * and onCreateViewHolder reads it.
     */
    public static String kind;

    /**
     * Background mode wraps each path in a BackgroundItem, then reverses the list, so the caller's
     * last path becomes row 0.
     */
    public ThemeItemAdapter(Context context, List<String> list, ColorSelectionHandler colorSelectionHandler) {
        this.mode = 0;
        this.selectedIndex = -1;
        this.items = new ArrayList();
        this.context = context;
        kind = "Bg";
        this.listener = colorSelectionHandler;

        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            BackgroundItem item = new BackgroundItem();
            item.path = path;
            ((ArrayList) items).add(item);
        }

        Collections.reverse((ArrayList) items);
    }

    /**
     * Resource mode uses the caller's list object itself, so later changes to it show after a
     * notify call. The Intrinsics checks throw if either argument is null, and selectedIndex keeps
     * the int default 0 here.
     */
    public ThemeItemAdapter(Context context, ArrayList arrayList) {
        this.mode = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // Only background mode reports the position as an id; the other modes return -1, the
        // RecyclerView value for no id.
        switch (mode) {
            case 0:
                return i;
            default:
                return -1L;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Background mode gives each position its own view type, so a holder is only reused for
        // its own position; the other modes share type 0 and recycle holders across positions.
        switch (mode) {
            case 0:
                return i;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, final int position) {
        switch (mode) {
            case 0: {
                BackgroundItemHolder holder = (BackgroundItemHolder) recyclerHolder;
                try {
                    final BackgroundItem model = (BackgroundItem) ((ArrayList) this.items).get(position);
                    // The address is prefix + folder + path: with prefix P and path a.jpg, Glide
                    // loads Pbackground/a.jpg. Frames and patterns build theirs the same way with
                    // frames/ and pattern/.
                    String product = PrefsHelper.getString("KEY_AS", "");
                    String finaluri = (product + "background/" + model.path);
                    com.bumptech.glide.Glide.with(context).load(finaluri).into(holder.thumbnail);
                    holder.thumbnail.setBackgroundColor(Color.TRANSPARENT);
                    holder.thumbnail.setPadding(0, 0, 0, 0);
                    // ClickHandler gets the item model and kind 0; the other modes use
                    // RowClickListener kinds 3 and 8, and ItemClickListener kind 2.
                    holder.thumbnail.setOnClickListener(new ClickHandler(this, position, model, 0));
                    // The inner catch keeps a failure in the highlight step from skipping the
                    // thumbnail load and click listener set above.
                    try {
                        if (this.selectedIndex == position) {
                            holder.container.setBackgroundResource(2131230927);
                            holder.check.setVisibility(View.VISIBLE);
                        } else {
                            holder.container.setBackgroundColor(Color.TRANSPARENT);
                            holder.check.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                FrameItemHolder holder = (FrameItemHolder) recyclerHolder;
                try {
                    // Row 0 is the none.png entry added by the frame constructor, so it loads from
                    // the app's assets with its own padding instead of from the remote frames
                    // folder.
                    if (position == 0) {
                        // Clearing the drawable first stops a recycled holder from showing the
                        // previous frame while Glide loads the new one.
                        holder.thumbnail.setImageDrawable(null);
                        String string = (String) ((ArrayList) this.items).get(position);
                        com.bumptech.glide.Glide.with(context).load(Uri.parse("file:///android_asset/" + string)).into(holder.thumbnail);
                        holder.thumbnail.setPadding(context.getResources().getDimensionPixelSize(2131165860), context.getResources().getDimensionPixelSize(2131165860), context.getResources().getDimensionPixelSize(2131165860), context.getResources().getDimensionPixelSize(2131165860));
                    } else {
                        holder.thumbnail.setImageDrawable(null);
                        holder.thumbnail.setPadding(context.getResources().getDimensionPixelSize(2131165305), context.getResources().getDimensionPixelSize(2131165305), context.getResources().getDimensionPixelSize(2131165305), context.getResources().getDimensionPixelSize(2131165305));
                        String product = PrefsHelper.getString("KEY_AS", "");
                        String finaluri = product + "frames/" + (String) ((ArrayList) items).get(position);
                        com.bumptech.glide.Glide.with(context).load(finaluri).into(holder.thumbnail);
                    }
                    holder.itemView.setOnClickListener(new RowClickListener(this, position, 3));

                    // Frame rows only change the container background when selected; unlike
                    // background mode, they have no check mark.
                    try {
                        if (this.selectedIndex == position) {
                            holder.container.setBackgroundResource(2131230927);
                        } else {
                            holder.container.setBackgroundColor(Color.TRANSPARENT);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                PatternItemHolder holder = (PatternItemHolder) recyclerHolder;
                try {
                    // Padding is reset and the drawable cleared because holders of this shared
                    // view type move between positions.
                    holder.thumbnail.setPadding(0, 0, 0, 0);
                    holder.thumbnail.setImageDrawable(null);
                    String product = PrefsHelper.getString("KEY_AS", "");
                    String finalUri = product + "pattern/" + (String) items.get(position);
                    com.bumptech.glide.Glide.with(context).load(finalUri).into(holder.thumbnail);
                    holder.itemView.setOnClickListener(new RowClickListener(this, position, 8));
                    try {
                        if (this.selectedIndex == position) {
                            holder.container.setBackgroundResource(2131230927);
                        } else {
                            holder.container.setBackgroundColor(Color.TRANSPARENT);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                ThemeItemAdapter itemAdapter = this;
                ItemViewHolder viewHolder = (ItemViewHolder) recyclerHolder;
                ItemClickListener itemClickListener = new ItemClickListener(itemAdapter, position, 2);
                ImageView imageView = (ImageView) viewHolder.binding.image;
                // The item is cast to Integer and handed to Glide as a resource ID; an entry of
                // any other type throws ClassCastException here.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(context).load((Integer) this.items.get(position));
                request.into(imageView);
                // The selected row gets a color resource background and every other row white, so
                // rebinding alone removes an old highlight.
                if (selectedIndex == position) {
                    ((ImageView) viewHolder.binding.image).setBackgroundColor(context.getResources().getColor(2131099704));
                } else {
                    ((ImageView) viewHolder.binding.image).setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                viewHolder.itemView.setOnClickListener(itemClickListener);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (mode) {
            case 0: {
                // Background and frame modes inflate the same layout; pattern mode uses a
                // different one whose container is a LinearLayout.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558574, recyclerView, false);
                BackgroundItemHolder holder = new BackgroundItemHolder(view);
                holder.thumbnail = (ImageView) view.findViewById(2131362031);
                holder.container = (FrameLayout) view.findViewById(2131362652);
                // check is looked up only when the static kind is "Colors"; otherwise it
                // stays null.
                if (kind == "Colors") {
                    holder.check = (ImageView) view.findViewById(2131362301);
                }
                return holder;
            }
            case 1: {
                View inflated = LayoutInflater.from(recyclerView.getContext()).inflate(2131558574, recyclerView, false);
                FrameItemHolder holder = new FrameItemHolder(inflated);
                holder.thumbnail = (ImageView) inflated.findViewById(2131362031);
                holder.container = (FrameLayout) inflated.findViewById(2131362652);
                return holder;
            }
            case 2: {
                View inflated = LayoutInflater.from(recyclerView.getContext()).inflate(2131558583, recyclerView, false);
                PatternItemHolder holder = new PatternItemHolder(inflated);
                holder.thumbnail = (ImageView) inflated.findViewById(2131362031);
                holder.container = (LinearLayout) inflated.findViewById(2131362652);
                return holder;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558440, recyclerView, false);
                // The image child is required: if the lookup returns null, the method throws
                // NullPointerException naming that resource instead of returning a holder.
                int imageId = 2131362343;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362343);
                if (imageView != null) {
                    ItemBinding binding = new ItemBinding((ConstraintLayout) inflate, imageView);
                    return new ItemViewHolder(binding);
                }
                String resourceName = inflate.getResources().getResourceName(imageId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
