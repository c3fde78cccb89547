package app.display.listeners;

import android.view.View;

import colormodel.ColorValue;
import colorpicker.ColorListener;

import com.main.all.DisplayActivity;

/**
 * Stores the picked colour into one of three gradient slots, then rebuilds the sticker gradient.
 */
public final class ColorPickerListener implements ColorListener {

    public final DisplayActivity activity;

    public ColorPickerListener(final DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(final ColorValue colorValue) {
        final DisplayActivity activity = this.activity;
        activity.refreshColorState();
        // Tab 0, 1 or 2 selects the slot. Any other tab changes no slot but still rebuilds.
        int imdValue = activity.activeTabIndex;
        if (imdValue != 0) {
            if (imdValue == 1) {
                activity.cardGradient2.setCardBackgroundColor(colorValue.color);
                activity.colorSelectionIndex = colorValue.color;
            } else if (imdValue == 2) {
                activity.cardGradient3.setCardBackgroundColor(colorValue.color);
                activity.fontSelectionIndex = colorValue.color;
            }
        } else {
            activity.cardGradient1.setCardBackgroundColor(colorValue.color);
            activity.textSelectionIndex = colorValue.color;
        }
        // A visible third frame means a three-colour gradient. Otherwise only the first two slots
        // are used.
        if (activity.gradientFrame3.getVisibility() == View.VISIBLE) {
            // toHexString on an opaque colour yields eight digits, and substring(2) drops the
            // alpha. For example, 0xFF112233 gives "ff112233" and then "#112233".
            final String hexString = Integer.toHexString(activity.textSelectionIndex);
            final String hexString2 = Integer.toHexString(activity.colorSelectionIndex);
            final String hexString3 = Integer.toHexString(activity.fontSelectionIndex);
            // The order is text, font, colour. pendingText keeps the same order, comma separated.
            activity.currentTextSticker.setGradient3("#" + hexString.substring(2), "#" + hexString3.substring(2), "#" + hexString2.substring(2));
            activity.pendingText = "#" + hexString.substring(2) + ",#" + hexString3.substring(2) + ",#" + hexString2.substring(2);
        } else {
            final String hexString4 = Integer.toHexString(activity.textSelectionIndex);
            final String hexString5 = Integer.toHexString(activity.colorSelectionIndex);
            activity.currentTextSticker.setGradient2("#" + hexString4.substring(2), "#" + hexString5.substring(2));
            activity.pendingText = "#" + hexString4.substring(2) + ",#" + hexString5.substring(2);
        }
    }
}
