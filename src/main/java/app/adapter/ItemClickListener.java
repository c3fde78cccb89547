/*
 * Handles a tap on a row for five different adapters, each sending its own item to a different
 * screen or editor view. kind picks the branch and the adapter is cast to the matching type, so a
 * listener built with the wrong pairing fails with ClassCastException; position indexes that
 * adapter's list. Photo rows open SaveActivity with the image path, and template rows store the
 * template as JSON in prefs and open SeeAllTemplateActivity. Meaning tabs move the highlight and
 * restyle MeaningActivity, frame and pattern rows load a drawable into EditTextActivity, and any
 * other kind adds a sticker from the assets.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.main.SaveActivity;
import com.main.SeeAllTemplateActivity;
import com.lanratro.activity.MeaningActivity;
import com.fenbeTro.EditTextActivity;
import com.fenbeTro.xiaopo.flying.logoSticker.StickerView;

import app.callback.MeaningHolder;
import app.databinding.MeaningBinding;
import app.editor.DrawableList;
import app.editor.FrameAdapter;
import app.editor.PatternAdapter;
import app.editor.StickerAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import prefs.PrefsHelper;
import androidx.core.content.ContextCompat;
import app.util.FrameList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 photo, 1 template category, 2 meaning tab, 3 frame, 4
     * pattern, and anything else sticker.
     */
    public final int kind;
    /**
     * Held as the base type and cast in each branch, so the concrete adapter must match kind.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed at construction; each branch reads its item from this index in its adapter's list.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only the frame and pattern branches use this; DiskCacheStrategy.ALL has Glide keep both
        // the original and the transformed image on disk.
        DiskCacheStrategy imageOptions = DiskCacheStrategy.ALL;
        // kind tells which adapter this listener was created for
        switch (kind) {
            case 0:
                // Reads imagePaths and context from PhotoAdapter, the same list the row was bound
                // from.
                PhotoAdapter photoAdapter = (PhotoAdapter) adapter;
                ArrayList arrayList = photoAdapter.imagePaths;
                Log.e("Lena", "path save   " + (String) arrayList.get(position));
                Context ctx = photoAdapter.context;
                Intent intent = new Intent(ctx, SaveActivity.class);
                // SaveActivity receives the path string as the picture_path extra, not the image
                // itself, together with a second string extra set to "no".
                intent.putExtra("picture_path", (String) arrayList.get(position));
                intent.putExtra("rewarededAdsShow", "no");
                ctx.startActivity(intent);
                return;
            case 1:
                TemplateCategoryAdapter templateCategoryAdapter = (TemplateCategoryAdapter) adapter;
                // Gson turns the whole template object at position into one JSON string, which is
                // written to PrefsHelper under KEY_TEMPLATE_JSON_RES before the activity starts;
                // the intent itself carries no extras.
                String json = new Gson().toJson(templateCategoryAdapter.templates.get(position));
                PrefsHelper.putString("KEY_TEMPLATE_JSON_RES", json);
                Context context = templateCategoryAdapter.context;
                context.startActivity(new Intent(context, SeeAllTemplateActivity.class));
                return;
            // Kind 2, ThemeItemAdapter of the meaning tabs: stores the tab and redraws every row so the highlight
            // moves, then restyles the activity.
            case 2:
                ThemeItemAdapter meaningTabController = (ThemeItemAdapter) adapter;
                // Set before notifyDataSetChanged so the rebind sees the new tab.
                meaningTabController.selectedIndex = position;
                meaningTabController.notifyDataSetChanged();
                // listener is cast to MeaningHolder; when it is null only the highlight moves and
                // the activity keeps its current style.
                MeaningHolder meaningHolder = (MeaningHolder) meaningTabController.listener;
                if (meaningHolder != null) {
                    MeaningActivity meaningActivity = meaningHolder.activity;
                    // Positions 0 to 9 each have a branch; the switch has no default, so any other
                    // position changes only the highlight.
                    switch (position) {
                        case 0: {
                            // Each branch loads its own background drawable and tints the three
                            // icons with one color of its own; Glide.with(meaningActivity) ties
                            // the load to that activity's lifecycle.
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230930);
                            MeaningBinding binding = meaningActivity.binding;
                            // binding is checked after the request is built but before into(); a
                            // null binding makes Intrinsics throw
                            // UninitializedPropertyAccessException naming the property, so the
                            // throw null after it is never reached.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            // SRC_IN keeps each icon's shape and fills it with the color, so all
                            // three icons share the tab's tint.
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100729), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100729), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100729), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 1: {
                            // Tab 1 repeats tab 0's steps with its own drawable and color; tabs 2
                            // to 8 below do the same.
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230932);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100731), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100731), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100731), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 2: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230933);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100732), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100732), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100732), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 3: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230934);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100733), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100733), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100733), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 4: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230935);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100734), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100734), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100734), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 5: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230936);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100735), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100735), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100735), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 6: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230937);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100736), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100736), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100736), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 7: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230938);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100737), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100737), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100737), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 8: {
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230939);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100738), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100738), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100738), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                        case 9: {
                            // Tab 9 takes the same steps with its own drawable and color.
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(meaningActivity).load(2131230931);
                            MeaningBinding binding = meaningActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.backgroundImage);
                            binding.firstIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100730), PorterDuff.Mode.SRC_IN);
                            binding.secondIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100730), PorterDuff.Mode.SRC_IN);
                            binding.thirdIcon.setColorFilter(ContextCompat.getColor(meaningActivity, 2131100730), PorterDuff.Mode.SRC_IN);
                            break;
                        }
                    }
                }
                return;
            case 3:
                // FrameList pairs the owning activity with items, the frame drawable ids; owner is
                // cast to EditTextActivity both for the Glide scope and for the target view.
                FrameList itemBinding = ((FrameAdapter) adapter).frameList;
                // The frame id at position replaces whatever frameImageView showed; unlike the
                // pattern branch, no selection index is kept and the adapter is not redrawn.
                com.bumptech.glide.Glide.with((EditTextActivity) itemBinding.owner).load((Integer) ((ArrayList) itemBinding.items).get(position)).diskCacheStrategy(imageOptions).into(((EditTextActivity) itemBinding.owner).frameImageView);
                return;
            case 4:
                PatternAdapter patternAdapter = (PatternAdapter) adapter;
                // Stored before the redraw at the end so the rebind marks the new pattern.
                patternAdapter.selected = position;
                DrawableList drawableList = patternAdapter.source;
                EditTextActivity editTextActivity = drawableList.activity;
                // The filter is cleared first so a tint applied to backgroundImageView earlier
                // does not color the new pattern.
                editTextActivity.backgroundImageView.clearColorFilter();
                // drawableIds holds Integer drawable ids; the one at position is loaded with the
                // shared disk cache setting.
                com.bumptech.glide.Glide.with(editTextActivity).load((Integer) drawableList.drawableIds.get(position)).diskCacheStrategy(imageOptions).into(editTextActivity.backgroundImageView);
                // Rebinds every row after the selection change.
                patternAdapter.notifyDataSetChanged();
                return;
            default:
                // Every kind other than 0 to 4 lands here and treats the adapter as
                // StickerAdapter.
                StickerAdapter stickerAdapter = (StickerAdapter) adapter;
                try {
                    // The current sticker view's icons and border are turned off, and invalidate()
                    // asks for a redraw without them before the new sticker is added.
                    StickerView stickerView = EditTextActivity.currentStickerView;
                    stickerView.showIcons = false;
                    stickerView.showBorder = false;
                    stickerView.invalidate();
                    // The asset path is stickers/type2/ plus the name at position in assetNames; a
                    // name star.png opens stickers/type2/star.png. The decoded Bitmap goes to
                    // addStickerImage, so context must be an EditTextActivity.
                    InputStream stickerStream = stickerAdapter.context.getAssets().open("stickers/type2/" + stickerAdapter.assetNames[position]);
                    ((EditTextActivity) stickerAdapter.context).addStickerImage(BitmapFactory.decodeStream(stickerStream));
                    // Closed only after the bitmap has been decoded and handed on.
                    stickerStream.close();
                    return;
                } catch (IOException e) {
                    // A missing or unreadable asset raises IOException, which is printed, and no
                    // sticker is added.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
