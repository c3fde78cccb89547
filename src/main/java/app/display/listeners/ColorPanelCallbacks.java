/*
 * Routes color panel events into DisplayActivity state. onClear opens the sticker color picker.
 * onColorSelected records a solid color and paints the sticker being edited. applyGradient records
 * a gradient name and shades the current text sticker. Each recent-list change is written to prefs
 * as JSON and read back into the activity's saved list, then the activity repopulates the matching
 * row. The class keeps no state of its own beyond the activity and the shared Gson.
 */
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
        activity.showPanel(activity.stickerColorPickerPanel);
        // The listener is given this object as its callback, and brightness is set to the top
        // position before the slider is linked to the picker.
        activity.stickerColorPicker.setColorListener(new ColorChangeListener(3, this));
        activity.stickerColorBrightness.setSelectorPosition(1.0f);
        activity.stickerColorPicker.attachBrightnessSlider(activity.stickerColorBrightness);
    }

    @Override
    public void onColorSelected(int colorVal) {
        // 0 is View.VISIBLE, so the recent row and its divider appear on every pick, and any
        // existing row loses its highlighted entry below.
        activity.recentStickerColorsRow.setVisibility(0);
        activity.recentStickerColorsDivider.setVisibility(0);
        // The cast assumes recentStickerColorList only ever holds a SolidColorAdapter.
        if (activity.recentStickerColorList.getAdapter() != null) {
            ((SolidColorAdapter) activity.recentStickerColorList.getAdapter()).clearSelection();
        }
        // Keeps at most three colors, newest first, and never reorders a repeat: with [A, B, C],
        // picking D gives [D, A, B], while picking B leaves the list as it is.
        if (activity.recentStickerColors.size() < 3) {
            if (!activity.recentStickerColors.contains(colorVal)) {
                activity.recentStickerColors.add(0, colorVal);
            }
        } else if (!activity.recentStickerColors.contains(colorVal)) {
            activity.recentStickerColors.remove(activity.recentStickerColors.size() - 1);
            activity.recentStickerColors.add(0, colorVal);
        }
        // Saved, then read back from prefs as a string list into savedStickerColors before the list is
        // rebuilt.
        PrefsHelper.putString("RECENT_COLOR_TABC", gson.toJson(activity.recentStickerColors));
        activity.savedStickerColors = (ArrayList) gson.fromJson(PrefsHelper.getString("RECENT_COLOR_TABC", ""), new StringListTypeTokenL().getType());
        activity.populateRecentStickerColors();
        // The preview card takes the color whether or not any sticker can receive it.
        activity.stickerColorCard.setCardBackgroundColor(colorVal);
        boolean hasEdit = false;
        // Scans the canvas children for any StickerView2 in edit mode; the color then goes to
        // StickerAdapter.currentSticker, not to the child the loop found.
        for (int c = 0; c < activity.canvasLayout.getChildCount(); c++) {
            if (activity.canvasLayout.getChildAt(c) instanceof StickerView2 && ((StickerView2) activity.canvasLayout.getChildAt(c)).getEditMode()) {
                hasEdit = true;
                break;
            }
        }
        if (hasEdit) {
            StickerAdapter.currentSticker.applyColor(colorVal);
        } else {
            // The recent list and card are already updated by now, so a pick with nothing selected
            // still counts as recent.
            Toast.makeText(activity, "Please Add or Select Sticker", Toast.LENGTH_SHORT).show();
        }
    }

    /** Applies a two- or three-color gradient to the current text and records it as recent. */
    public void applyGradient(String color1, String color2, String color3, String name) {
        activity.recentGradientsRow.setVisibility(0);
        activity.recentGradientsDivider.setVisibility(View.VISIBLE);
        // Same three-entry rule as the solid colors, keyed by gradient name rather than by its
        // colors.
        if (activity.recentGradients.size() < 3) {
            if (!activity.recentGradients.contains(name)) {
                activity.recentGradients.add(0, name);
            }
        } else if (!activity.recentGradients.contains(name)) {
            activity.recentGradients.remove(activity.recentGradients.size() - 1);
            activity.recentGradients.add(0, name);
        }
        PrefsHelper.putString("RECENT_GRADIENTS", gson.toJson(activity.recentGradients));
        activity.savedGradients = (ArrayList) gson.fromJson(PrefsHelper.getString("RECENT_GRADIENTS", ""), new StringListTypeTokenAlt().getType());
        activity.populateRecentGradients();
        activity.styleLayout.setVisibility(0);
        activity.colorPanel.setVisibility(8);
        activity.resetTextShader();
        // An empty color3 selects the two-color shader; any other value, even one equal to color2,
        // uses all three.
        if (!color3.equals("")) {
            activity.currentTextSticker.setShaderThreeColor(color1, color2, color3);
        } else {
            activity.currentTextSticker.setShaderTwoColor(color1, color2);
        }
        // With the flipped text hidden, the normal tools come back and the shadow is rebuilt from
        // the real text's current radius and offsets.
        if (!activity.flippedTextShown) {
            activity.distanceToolLayout.setVisibility(8);
            activity.lowerControlsLayout.setVisibility(0);
            activity.shadowToolLayout.setVisibility(0);
            activity.rotationPanel.setVisibility(0);
            activity.flippedOpacityRow.setVisibility(8);
            if (activity.hasShadowOffset) {
                // When hasShadowOffset is set but dx is 0, dx comes from the X seek bar, negated:
                // progress 12 gives -12. A nonzero dx is kept.
                activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(), activity.currentTextSticker.getRealtext().getShadowDx() == 0.0f ? ((float) activity.shadowXSeekBar.getProgress()) * -1.0f : activity.currentTextSticker.getRealtext().getShadowDx(), activity.currentTextSticker.getRealtext().getShadowDy(), activity.shadowColor);
            } else {
                activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(), 0.0f, 0.0f, activity.shadowColor);
            }
            activity.flipButton.setImageResource(R.drawable.ic_flip_horizontal);
            return;
        }
        // Flipped text shown: the distance and opacity rows replace the normal tools, and the
        // shadow's radius and offsets are zeroed, keeping only its color.
        activity.distanceToolLayout.setVisibility(0);
        activity.lowerControlsLayout.setVisibility(8);
        activity.shadowToolLayout.setVisibility(8);
        activity.rotationPanel.setVisibility(8);
        activity.flippedOpacityRow.setVisibility(0);
        activity.currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, activity.shadowColor);
        activity.flipButton.setImageResource(R.drawable.ic_flip);
    }
}
