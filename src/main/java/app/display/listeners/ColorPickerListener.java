/*
 * Applies a picked colour to the gradient editor of a DisplayActivity. The colour is stored in
 * whichever stop selectedGradientStop names (0, 1 or 2), and that stop's card is repainted. Then
 * the text sticker's shader and the customGradient string are rebuilt from the stored stop
 * colours: three stops when the third frame is visible, two otherwise.
 */
package app.display.listeners;

import android.view.View;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import com.main.all.DisplayActivity;

public final class ColorPickerListener implements ColorEnvelopeListener {

    public final DisplayActivity activity;

    public ColorPickerListener(final DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(final ColorEnvelope colorValue, boolean fromUser) {
        // The previous shader is cleared before a new one is built on every pick.
        activity.resetTextShader();
        int stop = activity.selectedGradientStop;
        // A value outside 0 to 2 updates no stop, but the shader below is still rebuilt from the
        // current colours.
        if (stop != 0) {
            if (stop == 1) {
                activity.gradientCard2.setCardBackgroundColor(colorValue.getColor());
                activity.gradientColor2 = colorValue.getColor();
            } else if (stop == 2) {
                activity.gradientCard3.setCardBackgroundColor(colorValue.getColor());
                activity.gradientColor3 = colorValue.getColor();
            }
        } else {
            activity.gradientCard1.setCardBackgroundColor(colorValue.getColor());
            activity.gradientColor1 = colorValue.getColor();
        }
        if (activity.gradientFrame3.getVisibility() == View.VISIBLE) {
            // toHexString of an ARGB int drops leading zeros, so an opaque colour gives eight
            // digits and substring(2) removes the alpha pair. For example, 0xFF3366CC gives
            // "ff3366cc", which becomes "#3366cc".
            final String hex1 = Integer.toHexString(activity.gradientColor1);
            final String hex2 = Integer.toHexString(activity.gradientColor2);
            final String hex3 = Integer.toHexString(activity.gradientColor3);
            // The order is text, font, colour. customGradient keeps the same order, comma separated.
            activity.currentTextSticker.setShaderThreeColor("#" + hex1.substring(2), "#" + hex3.substring(2), "#" + hex2.substring(2));
            // The third stop sits in the middle. With stops A, B and C the string reads
            // "#A,#C,#B", which matches the argument order passed to setShaderThreeColor just
            // above.
            activity.customGradient = "#" + hex1.substring(2) + ",#" + hex3.substring(2) + ",#" + hex2.substring(2);
        } else {
            final String hex1 = Integer.toHexString(activity.gradientColor1);
            final String hex2 = Integer.toHexString(activity.gradientColor2);
            activity.currentTextSticker.setShaderTwoColor("#" + hex1.substring(2), "#" + hex2.substring(2));
            activity.customGradient = "#" + hex1.substring(2) + ",#" + hex2.substring(2);
        }
    }
}
