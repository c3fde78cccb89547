package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.main.all.DisplayActivity;

import app.adapter.BitmapActionTarget;
import app.adapter.FontAdapter;
import app.adapter.GradientAdapter;
import app.adapter.RecentGradientAdapter;
import app.adapter.SolidColorAdapter;
import app.adapter.StickerAdapter;
import app.adapter.TemplateImageAdapter;
import app.adapter.ThemeItemAdapter;
import app.display.listeners.EditorCallbacks;
import prefs.PrefsHelper;

/**
 * The app's row-click listener of several lists (the shrinker merged it into this package).
 * A is the list's adapter, y the tapped row, kind the list: 1 recent colour, 2 bundled font,
 * 3 frame, 4 gradient, 5 recent gradient, 6 sticker, 7 template, 8 pattern.
 */
public final class v_2 implements View.OnClickListener {
    public final Object A;
    public final int y;
    public final int kind;

    public v_2(Object owner, int position, int kind) {
        this.A = owner;
        this.y = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                SolidColorAdapter adapter = (SolidColorAdapter) A;
                adapter.selectedPosition = y;
                adapter.listener.onColorSelected(Integer.parseInt((String) adapter.colors.get(y)));
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                FontAdapter adapter = (FontAdapter) A;
                adapter.selectedIndex = y;
                adapter.notifyDataSetChanged();
                PrefsHelper.putString("FONT_STYLE", "f14.otf");
                adapter.fontSelector.onFontSelected(0, (String) adapter.fonts.get(0));
                return;
            }
            case 3: {
                ThemeItemAdapter adapter = (ThemeItemAdapter) A;
                adapter.selectedIndex = y;
                adapter.notifyDataSetChanged();
                DisplayActivity activity = (DisplayActivity) ((EditorCallbacks) adapter.listener).owner;
                if (y == 0) {
                    activity.frameImage.setImageDrawable(null);
                } else {
                    Glide.with(activity).load(PrefsHelper.getString("KEY_AS", "") + "frames/" + adapter.items.get(y)).into(activity.frameImage);
                }
                return;
            }
            case 4: {
                GradientAdapter adapter = (GradientAdapter) A;
                adapter.selectedIndex = y;
                adapter.notifyDataSetChanged();
                String gradient = (String) adapter.gradients.get(y);
                String[] colors = gradient.split(",");
                adapter.callbacks.applyGradient(colors[0], colors[1], colors.length == 2 ? "" : colors[2], gradient);
                return;
            }
            case 5: {
                RecentGradientAdapter adapter = (RecentGradientAdapter) A;
                adapter.selectedPosition = y;
                adapter.notifyDataSetChanged();
                String[] colors = ((String) adapter.items.get(y)).split(",");
                adapter.listener.onGradientSelected(colors[0], colors[1], colors.length == 2 ? "" : colors[2]);
                return;
            }
            case 6: {
                StickerAdapter adapter = (StickerAdapter) A;
                StickerAdapter.selectedIndex = y;
                adapter.notifyDataSetChanged();
                Glide.with(adapter.context).asBitmap()
                        .load(PrefsHelper.getString("KEY_AS", "") + "sticker/" + adapter.folderName + "/" + adapter.stickerNames.get(y))
                        .into(new BitmapActionTarget(0, this));
                return;
            }
            case 7: {
                TemplateImageAdapter adapter = (TemplateImageAdapter) A;
                PrefsHelper.putString("TEMPLATE_STRING", (String) adapter.jsonDataList.get(y));
                adapter.context.startActivity(new Intent(adapter.context, DisplayActivity.class));
                return;
            }
            default: {
                ThemeItemAdapter adapter = (ThemeItemAdapter) A;
                adapter.selectedIndex = y;
                Glide.with(adapter.context).asBitmap()
                        .load(PrefsHelper.getString("KEY_AS", "") + "pattern/" + adapter.items.get(y))
                        .into(new BitmapActionTarget(1, this));
                return;
            }
        }
    }
}
