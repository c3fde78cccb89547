package app.display.listeners;

import android.view.View;
import android.widget.Toast;

import app.adapter.ColorCallback;
import app.adapter.ColorChangeListener;
import app.adapter.SolidColorAdapter;
import app.adapter.StickerAdapter;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.main.all.R;

import sticker.StickerView2;

import prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * Color panel callbacks: solid colors for stickers and gradients for text, each with a list of the three most recent.
 */
public final class ColorPanelCallbacks implements ColorCallback {
    public final DisplayActivity activity;
    public final Gson gson;

    public ColorPanelCallbacks(DisplayActivity activity, Gson gson) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void onClear() {
        DisplayActivity activity = this.activity;
        activity.openClosedLayout(activity.textEditPanel);
        // Kind 3 routes picker changes back here; the brightness bar is reset to full before it is
        // attached.
        activity.colorPicker.setColorListener(new ColorChangeListener(3, this));
        activity.brightnessBar.setSelectorPosition(1.0f);
        activity.colorPicker.attachBrightnessSlider(activity.brightnessBar);
    }

    @Override
    public void onColorSelected(int colorVal) {
        DisplayActivity activity = this.activity;
        activity.textStylePanel.setVisibility(0);
        activity.sampleView.setVisibility(0);
        // The cast assumes layerList only ever holds a SolidColorAdapter.
        if (activity.layerList.getAdapter() != null) {
            ((SolidColorAdapter) activity.layerList.getAdapter()).clearSelection();
        }
        // Newest first with at most three entries; a repeat is not moved. [A, B, C] plus D gives
        // [D, A, B]; adding B changes nothing.
        if (activity.templateStickers.size() < 3) {
            if (!activity.templateStickers.contains(colorVal)) {
                activity.templateStickers.add(0, colorVal);
            }
        } else if (!activity.templateStickers.contains(colorVal)) {
            activity.templateStickers.remove(activity.templateStickers.size() - 1);
            activity.templateStickers.add(0, colorVal);
        }
        // Saved, then read back from prefs as a string list into templateNames before the list is
        // rebuilt.
        PrefsHelper.putString("RECENT_COLOR_TABC", gson.toJson(activity.templateStickers));
        activity.templateNames = (ArrayList) gson.fromJson(PrefsHelper.getString("RECENT_COLOR_TABC", ""), new StringListTypeTokenL().getType());
        activity.setupStickerList();
        activity.colorCardOne.setCardBackgroundColor(colorVal);
        boolean hasEdit = false;
        // The color is applied only if some StickerView2 on the canvas is in edit mode; otherwise
        // a short toast (0 is LENGTH_SHORT) is shown.
        for (int c = 0; c < activity.canvasLayout.getChildCount(); c++) {
            if (activity.canvasLayout.getChildAt(c) instanceof StickerView2 && ((StickerView2) activity.canvasLayout.getChildAt(c)).getEditMode()) {
                hasEdit = true;
                break;
            }
        }
        if (hasEdit) {
            StickerAdapter.currentSticker.applyColor(colorVal);
        } else {
            Toast.makeText(activity, "Please Add or Select Sticker", 0).show();
        }
    }

    /** Applies a two- or three-color gradient to the current text and records it as recent. */
    public void applyGradient(String color1, String color2, String color3, String name) {
        DisplayActivity activity = this.activity;
        activity.stickerSelectPanel.setVisibility(0);
        activity.separator.setVisibility(View.VISIBLE);
        // Same rule as the recent colors: newest first, at most three, repeats not moved.
        if (activity.fontNames.size() < 3) {
            if (!activity.fontNames.contains(name)) {
                activity.fontNames.add(0, name);
            }
        } else if (!activity.fontNames.contains(name)) {
            activity.fontNames.remove(activity.fontNames.size() - 1);
            activity.fontNames.add(0, name);
        }
        PrefsHelper.putString("RECENT_GRADIENTS", gson.toJson(activity.fontNames));
        activity.colorItems = (ArrayList) gson.fromJson(PrefsHelper.getString("RECENT_GRADIENTS", ""), new StringListTypeTokenAlt().getType());
        activity.setupFrameList();
        activity.styleLayout.setVisibility(0);
        activity.colorPanel.setVisibility(8);
        activity.refreshTextSticker();
        // An empty color3 means a two-color gradient; color3 must not be null.
        if (!color3.equals("")) {
            activity.currentTextSticker.setShaderThreeColor(color1, color2, color3);
        } else {
            activity.currentTextSticker.setShaderTwoColor(color1, color2);
        }
        if (!activity.isTextSelected) {
            activity.fontStylePanel.setVisibility(8);
            activity.lowerControlsLayout.setVisibility(0);
            activity.effectPanel.setVisibility(0);
            activity.rotationPanel.setVisibility(0);
            activity.opacityLayout.setVisibility(8);
            if (activity.isAdShown) {
                // A zero shadow dx is replaced by the negated text size progress, so progress 12
                // gives dx -12.
                activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(), activity.currentTextSticker.getRealtext().getShadowDx() == 0.0f ? ((float) activity.customSeekBar.getProgress()) * -1.0f : activity.currentTextSticker.getRealtext().getShadowDx(), activity.currentTextSticker.getRealtext().getShadowDy(), activity.defaultShadowColor);
            } else {
                activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(), 0.0f, 0.0f, activity.defaultShadowColor);
            }
            activity.flipButton.setImageResource(R.drawable.ic_flip_horizontal);
            return;
        }
        activity.fontStylePanel.setVisibility(0);
        activity.lowerControlsLayout.setVisibility(8);
        activity.effectPanel.setVisibility(8);
        activity.rotationPanel.setVisibility(8);
        activity.opacityLayout.setVisibility(0);
        // Selected text gets zero shadow radius and offset.
        activity.currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, activity.defaultShadowColor);
        activity.flipButton.setImageResource(R.drawable.ic_flip);
    }
}
