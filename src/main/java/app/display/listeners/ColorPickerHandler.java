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
    public final Object owner;
    public final Object extra;

    public ColorPickerHandler(Object owner, Object extra)
    {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClear()
    {
        MenuClickListener menu = (MenuClickListener) owner;
        menu.activity.showPanel(menu.activity.colorPickerPanel);

        menu.activity.colorPickerView.setColorListener(new ColorChangeListener(6, this));

        // The brightness selector is reset to 1.0 before the slider is linked to the picker.
        menu.activity.colorPickerBrightness.setSelectorPosition(1.0F);

        menu.activity.colorPickerView.attachBrightnessSlider(menu.activity.colorPickerBrightness);

        menu.activity.colorPickerView.setLifecycleOwner(menu.activity);

        // All three views share one listener class, told apart by 0, 1 and 2.
        menu.activity.colorPickerDoneButton.setOnClickListener(new NestedRecentColorClickListener(this, 0));
        menu.activity.colorPickerTitle.setOnClickListener(new NestedRecentColorClickListener(this, 1));
        menu.activity.colorPickerHint.setOnClickListener(new NestedRecentColorClickListener(this, 2));
    }

    @Override
    public void onColorSelected(int selectedColor)
    {
        MenuClickListener menu = (MenuClickListener) owner;
        menu.activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
        menu.activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);

        // Keep the three most recent colors, newest first.
        int colorValue = selectedColor;
        // At three entries the oldest (last) is dropped before the new color goes in front. A
        // color already present is not moved. Example: [A,B,C] plus D gives [D,A,B], and plus B
        // leaves [A,B,C].
        if (menu.activity.recentBackgroundColors.size() < 3)
        {
            if (!menu.activity.recentBackgroundColors.contains(colorValue))
            {
                menu.activity.recentBackgroundColors.add(0, colorValue);
            }
        }
        else
        {
            if (!menu.activity.recentBackgroundColors.contains(colorValue))
            {
                menu.activity.recentBackgroundColors.remove(menu.activity.recentBackgroundColors.size() - 1);
                menu.activity.recentBackgroundColors.add(0, colorValue);
            }
        }

        Gson gson = (Gson) this.extra;
        // The colors are written as JSON numbers and read back as strings, so savedBackgroundColors holds
        // decimal text. MenuClickListener parses that text with Integer.parseInt.
        PrefsHelper.putString("RECENT_COLOR", gson.toJson(menu.activity.recentBackgroundColors));
        String json = PrefsHelper.getString("RECENT_COLOR", "");
        Type typeD = new StringListTypeTokenD().getType();
        menu.activity.savedBackgroundColors = (ArrayList<String>) gson.fromJson(json, typeD);
        menu.activity.populateRecentBackgroundColors();


        menu.activity.styleLayout.setVisibility(View.VISIBLE);
        menu.activity.shadowOptionsPanel.setVisibility(View.GONE);


        // The image drawable is cleared first because a drawable is drawn over the background and
        // would hide the new color.
        menu.activity.backgroundImage.setImageDrawable(null);
        menu.activity.backgroundImage.setBackgroundColor(selectedColor);
    }

    @Override
    public void onBringToFront(StickerView2 sticker) {
        // The sticker must be in the list. Already last means nothing to do.
        int index = DisplayActivity.photoStickerList.indexOf(sticker);
        if (index == DisplayActivity.photoStickerList.size() - 1) {
            return;
        }
        StickerView2 removed = (StickerView2) DisplayActivity.photoStickerList.remove(index);
        ArrayList<StickerView2> photoStickers = DisplayActivity.photoStickerList;
        // Adding at size() appends, so the sticker ends up last.
        photoStickers.add(photoStickers.size(), removed);
    }

    /**
     * Each call counts pendingFontDownloads down by one. Every call that leaves it at zero or below
     * applies the template and dismisses the dialog.
     */
    @Override
    public void onDownloadComplete() {
        DisplayActivity activity = (DisplayActivity) owner;
        activity.pendingFontDownloads -= 1;
        if (activity.pendingFontDownloads <= 0) {
            activity.applyTemplate((TemplatePojo) extra);
            try {
                Dialog dialog = activity.loadingDialog;
                // Dismissing only a showing dialog. Any exception is logged, not rethrown.
                if (dialog != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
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
        ArrayList<StickerView2> photoStickers = DisplayActivity.photoStickerList;
        StickerView2 sticker = (StickerView2) this.extra;
        photoStickers.remove(sticker);
        DisplayActivity activity = (DisplayActivity) owner;
        activity.canvasLayout.removeView(sticker);
    }

    /**
     * Same countdown as onDownloadComplete.
     */
    @Override
    public void onError(Error error) {
        DisplayActivity activity = (DisplayActivity) owner;
        activity.pendingFontDownloads -= 1;
        if (activity.pendingFontDownloads <= 0) {
            activity.applyTemplate((TemplatePojo) extra);
            try {
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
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
        DisplayActivity activity = (DisplayActivity) owner;
        activity.activePhotoSticker.setInEdit(false);
        activity.activePhotoSticker = sticker;
        activity.activePhotoSticker.setInEdit(true);
        activity.activePhotoSticker.bringToFront();
        activity.clearBorders();
        StickerView2 current = StickerAdapter.currentSticker;
        if (current != null) {
            current.setInEdit(false);
        }
    }
}
