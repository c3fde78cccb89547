/*
 * Dispatches a row tap by kind. It casts listAdapter to that list's adapter type and mostly
 * records position as the selection, calling notifyDataSetChanged so the rows rebind their
 * highlight. It then applies the choice through the adapter's listener, through preferences or
 * through an image load. A kind that doesn't match listAdapter's type throws ClassCastException.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.main.all.DisplayActivity;

import app.display.listeners.EditorCallbacks;
import prefs.PrefsHelper;

/**
 * The row-click listener of several editor lists. listAdapter is the list's adapter, position the
 * tapped row, kind the list: 1 recent colour, 2 bundled font, 3 frame, 4 gradient, 5 recent
 * gradient, 6 sticker, 7 template, 8 pattern.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object listAdapter;
    public final int position;
    public final int kind;

    public RowClickListener(Object listAdapter, int position, int kind) {
        this.listAdapter = listAdapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                SolidColorAdapter adapter = (SolidColorAdapter) listAdapter;
                adapter.selectedPosition = position;
                // The stored colour string is parsed as a decimal int, for example "-65536". A
                // non-numeric entry throws NumberFormatException.
                adapter.listener.onColorSelected(Integer.parseInt((String) adapter.colors.get(position)));
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                FontAdapter adapter = (FontAdapter) listAdapter;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                PrefsHelper.putString("FONT_STYLE", "f14.otf");
                adapter.fontSelector.onFontSelected(0, (String) adapter.fonts.get(0));
                return;
            }
            case 3: {
                ThemeItemAdapter adapter = (ThemeItemAdapter) listAdapter;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                DisplayActivity activity = (DisplayActivity) ((EditorCallbacks) adapter.listener).owner;
                // Row 0 clears the frame. Any other row loads a file from the frames folder under
                // the KEY_AS prefix, or with no prefix if that is unset.
                if (position == 0) {
                    activity.frameImage.setImageDrawable(null);
                } else {
                    Glide.with(activity).load(PrefsHelper.getString("KEY_AS", "") + "frames/" + adapter.items.get(position)).into(activity.frameImage);
                }
                return;
            }
            case 4: {
                GradientAdapter adapter = (GradientAdapter) listAdapter;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                String gradient = (String) adapter.gradients.get(position);
                String[] colors = gradient.split(",");
                // For "a,b" the third colour is passed as an empty string, and for "a,b,c" it is
                // c. A one-part entry throws on colors[1].
                adapter.callbacks.applyGradient(colors[0], colors[1], colors.length == 2 ? "" : colors[2], gradient);
                return;
            }
            case 5: {
                RecentGradientAdapter adapter = (RecentGradientAdapter) listAdapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String[] colors = ((String) adapter.items.get(position)).split(",");
                // Splits the same way as kind 4, but the raw string is not passed on.
                adapter.listener.onGradientSelected(colors[0], colors[1], colors.length == 2 ? "" : colors[2]);
                return;
            }
            case 6: {
                StickerAdapter adapter = (StickerAdapter) listAdapter;
                // selectedIndex is static, so every StickerAdapter shares this selection.
                StickerAdapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                // The load is asynchronous; the bitmap is delivered to a BitmapActionTarget that
                // holds this listener.
                Glide.with(adapter.context).asBitmap()
                        .load(PrefsHelper.getString("KEY_AS", "") + "sticker/" + adapter.folderName + "/" + adapter.stickerNames.get(position))
                        .into(new BitmapActionTarget(0, this));
                return;
            }
            case 7: {
                TemplateImageAdapter adapter = (TemplateImageAdapter) listAdapter;
                // The template JSON is written before DisplayActivity starts, so it is already in
                // preferences when that screen opens.
                PrefsHelper.putString("TEMPLATE_STRING", (String) adapter.jsonDataList.get(position));
                adapter.context.startActivity(new Intent(adapter.context, DisplayActivity.class));
                return;
            }
            // Kind 8 and every other unlisted kind reach this branch and expect a
            // ThemeItemAdapter.
            default: {
                ThemeItemAdapter adapter = (ThemeItemAdapter) listAdapter;
                adapter.selectedIndex = position;
                Glide.with(adapter.context).asBitmap()
                        .load(PrefsHelper.getString("KEY_AS", "") + "pattern/" + adapter.items.get(position))
                        .into(new BitmapActionTarget(1, this));
                return;
            }
        }
    }
}
