package app.display.listeners;

import android.view.View;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import com.main.all.DisplayActivity;

/**
 * Stores the picked colour into one of three gradient slots, then rebuilds the sticker gradient.
 */
public final class ColorPickerListener implements ColorEnvelopeListener {

    public final DisplayActivity activity;

    public ColorPickerListener(final DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(final ColorEnvelope colorValue, boolean fromUser) {
        final DisplayActivity activity = this.activity;
        activity.refreshTextSticker();
        // Tab 0, 1 or 2 selects the slot. Any other tab changes no slot but still rebuilds.
        int imdValue = activity.activeTabIndex;
        if (imdValue != 0) {
            if (imdValue == 1) {
                activity.gradientCard2.setCardBackgroundColor(colorValue.getColor());
                activity.colorSelectionIndex = colorValue.getColor();
            } else if (imdValue == 2) {
                activity.gradientCard3.setCardBackgroundColor(colorValue.getColor());
                activity.fontSelectionIndex = colorValue.getColor();
            }
        } else {
            activity.gradientCard1.setCardBackgroundColor(colorValue.getColor());
            activity.textSelectionIndex = colorValue.getColor();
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
            activity.currentTextSticker.setShaderThreeColor("#" + hexString.substring(2), "#" + hexString3.substring(2), "#" + hexString2.substring(2));
            activity.pendingText = "#" + hexString.substring(2) + ",#" + hexString3.substring(2) + ",#" + hexString2.substring(2);
        } else {
            final String hexString4 = Integer.toHexString(activity.textSelectionIndex);
            final String hexString5 = Integer.toHexString(activity.colorSelectionIndex);
            activity.currentTextSticker.setShaderTwoColor("#" + hexString4.substring(2), "#" + hexString5.substring(2));
            activity.pendingText = "#" + hexString4.substring(2) + ",#" + hexString5.substring(2);
        }
    }
}
