package app.display.listeners;

import android.app.Dialog;
import android.view.View;

import app.adapter.ColorCallback;
import app.adapter.ColorChangeListener;
import app.adapter.StickerAdapter;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.ralvivik.TemplatePojo;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import sticker.EditorCallback;
import sticker.StickerView2;
import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One callback object for several interfaces. Each method casts owner and extra to what it
 * expects: a MenuClickListener and a Gson in onClear and onColorSelected, a DisplayActivity
 * with a TemplatePojo or StickerView2 elsewhere. A mismatched pair throws ClassCastException.
 */
public final class ColorPickerHandler implements ColorCallback, EditorCallback, OnDownloadListener
{
    public final Object activity;
    public final Object extra;

    public ColorPickerHandler(Object owner, Object extra)
    {
        this.activity = owner;
        this.extra = extra;
    }

    @Override
    public void onClear()
    {
        MenuClickListener outer = (MenuClickListener) activity;
        outer.activity.showPanel(outer.activity.colorPickerPanel);

        outer.activity.colorPickerView.setColorListener(new ColorChangeListener(6, this));

        // The brightness selector is reset to 1.0 before the slider is linked to the picker.
        outer.activity.colorPickerBrightness.setSelectorPosition(1.0F);

        outer.activity.colorPickerView.attachBrightnessSlider(outer.activity.colorPickerBrightness);

        outer.activity.colorPickerView.setLifecycleOwner(outer.activity);

        // All three views share one listener class, told apart by 0, 1 and 2.
        outer.activity.colorPickerDoneButton.setOnClickListener(new NestedRecentColorClickListener(this, 0));
        outer.activity.colorPickerTitle.setOnClickListener(new NestedRecentColorClickListener(this, 1));
        outer.activity.colorPickerHint.setOnClickListener(new NestedRecentColorClickListener(this, 2));
    }

    @Override
    public void onColorSelected(int selectedColor)
    {
        MenuClickListener outer = (MenuClickListener) activity;
        outer.activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
        outer.activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);

        // Keep the three most recent colors, newest first.
        int colorValue = selectedColor;
        // At three entries the oldest (last) is dropped before the new color goes in front. A
        // color already present is not moved. Example: [A,B,C] plus D gives [D,A,B], and plus B
        // leaves [A,B,C].
        if (outer.activity.recentBackgroundColors.size() < 3)
        {
            if (!outer.activity.recentBackgroundColors.contains(colorValue))
            {
                outer.activity.recentBackgroundColors.add(0, colorValue);
            }
        }
        else
        {
            if (!outer.activity.recentBackgroundColors.contains(colorValue))
            {
                outer.activity.recentBackgroundColors.remove(outer.activity.recentBackgroundColors.size() - 1);
                outer.activity.recentBackgroundColors.add(0, colorValue);
            }
        }
        outer.activity.getClass();
        outer.activity.getClass();

        Gson gson = (Gson) this.extra;
        // The colors are written as JSON numbers and read back as strings, so savedBackgroundColors holds
        // decimal text. MenuClickListener parses that text with Integer.parseInt.
        PrefsHelper.putString("RECENT_COLOR", gson.toJson(outer.activity.recentBackgroundColors));
        String json = PrefsHelper.getString("RECENT_COLOR", "");
        Type typeD = new StringListTypeTokenD().getType();
        outer.activity.savedBackgroundColors = (ArrayList<String>) gson.fromJson(json, typeD);
        outer.activity.getClass();
        outer.activity.populateRecentBackgroundColors();

        outer.activity.getClass();

        outer.activity.styleLayout.setVisibility(View.VISIBLE);
        outer.activity.shadowOptionsPanel.setVisibility(View.GONE);


        // The image drawable is cleared first because a drawable is drawn over the background and
        // would hide the new color.
        outer.activity.backgroundImage.setImageDrawable(null);
        outer.activity.backgroundImage.setBackgroundColor(selectedColor);
    }

    @Override
    public void onBringToFront(StickerView2 sticker) {
        // The sticker must be in the list. Already last means nothing to do.
        int index = DisplayActivity.photoStickerList.indexOf(sticker);
        if (index == DisplayActivity.photoStickerList.size() - 1) {
            return;
        }
        StickerView2 removed = (StickerView2) DisplayActivity.photoStickerList.remove(index);
        ArrayList<StickerView2> stickerViewList = DisplayActivity.photoStickerList;
        // Adding at size() appends, so the sticker ends up last.
        stickerViewList.add(stickerViewList.size(), removed);
    }

    /**
     * Each call counts pendingFontDownloads down by one. Every call that leaves it at zero or below
     * applies the template and dismisses the dialog.
     */
    @Override
    public void onDownloadComplete() {
        DisplayActivity outer = (DisplayActivity) activity;
        outer.pendingFontDownloads -= 1;
        if (outer.pendingFontDownloads <= 0) {
            outer.applyTemplate((TemplatePojo) extra);
            outer.getClass();
            try {
                Dialog dialog = outer.loadingDialog;
                // Dismissing only a showing dialog. Any exception is logged, not rethrown.
                if (dialog != null && dialog.isShowing()) {
                    outer.loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The sticker is removed from both the shared list and the canvas so the two stay in step.
     */
    @Override
    public void onDelete() {
        ArrayList<StickerView2> stickerViewList = DisplayActivity.photoStickerList;
        StickerView2 sticker = (StickerView2) this.extra;
        stickerViewList.remove(sticker);
        DisplayActivity outer = (DisplayActivity) activity;
        outer.canvasLayout.removeView(sticker);
    }

    /**
     * Same countdown as onDownloadComplete.
     */
    @Override
    public void onError(Error error) {
        DisplayActivity outer = (DisplayActivity) activity;
        outer.pendingFontDownloads -= 1;
        if (outer.pendingFontDownloads <= 0) {
            outer.applyTemplate((TemplatePojo) extra);
            outer.getClass();
            try {
                Dialog dialog = outer.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    outer.loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * activePhotoSticker must be non-null, because it is taken out of edit mode before being replaced.
     * If sticker is also StickerAdapter.currentSticker, the last step turns its edit mode off
     * again.
     */
    @Override
    public void onStickerSelected(StickerView2 sticker) {
        DisplayActivity outer = (DisplayActivity) activity;
        outer.activePhotoSticker.setInEdit(false);
        outer.activePhotoSticker = sticker;
        outer.activePhotoSticker.setInEdit(true);
        outer.activePhotoSticker.bringToFront();
        outer.clearBorders();
        StickerView2 current = StickerAdapter.currentSticker;
        if (current != null) {
            current.setInEdit(false);
        }
    }
}
