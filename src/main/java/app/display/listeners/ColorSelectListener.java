package app.display.listeners;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.main.all.DisplayActivity;

import java.util.ArrayList;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/** Stores the picked color in the given gradient slot, applies the multi-color shader and updates the card. */
public final class ColorSelectListener implements ColorEnvelopeListener {
    public final DisplayActivity activity;
    /**
     * 1 to 5 select slots 0 to 4; any other value changes no slot but still rebuilds the shader.
     */
    public final int index;
    public final CardView cardView;

    public ColorSelectListener(DisplayActivity activity, int index, CardView cardView) {
        this.activity = activity;
        this.index = index;
        this.cardView = cardView;
    }

    @Override
    public void onColorSelected(ColorEnvelope selectedColor, boolean fromUser) {
        DisplayActivity activity = this.activity;
        // Masks off alpha, so 0xFF112233 becomes "#112233".
        String hexColor = String.format("#%06X", Integer.valueOf(selectedColor.getColor() & 16777215));
        ArrayList<String> colorsList = new ArrayList();
        // Writes into the activity's own array, so the picked color persists across picks.
        String[] colorArray = activity.multiColorSlots;
        switch (index) {
            case 1:
                colorArray[0] = hexColor;
                break;
            case 2:
                colorArray[1] = hexColor;
                break;
            case 3:
                colorArray[2] = hexColor;
                break;
            case 4:
                colorArray[3] = hexColor;
                break;
            case 5:
                colorArray[4] = hexColor;
                break;
        }
        for (int i = 0; i < colorArray.length; i++) {
            // Empty slots are skipped and slots must not be null. ["#FF0000", "", "#0000FF"] gives
            // two colors.
            if (!colorArray[i].isEmpty()) {
                colorsList.add(colorArray[i]);
            }
        }
        String[] colorsArray = new String[colorsList.size()];
        for (int i2 = 0; i2 < colorsList.size(); i2++) {
            colorsArray[i2] = (String) colorsList.get(i2);
        }
        activity.resetTextShader();
        activity.currentTextSticker.setShaderMultiColor(colorsArray);
        // Replaced with the colors joined by commas, for example "#FF0000,#0000FF".
        activity.customMultiColor = new StringBuffer();
        for (int i3 = 0; i3 < colorsArray.length; i3++) {
            activity.customMultiColor.append(colorsArray[i3]);
            if (i3 != colorsArray.length - 1) {
                activity.customMultiColor.append(",");
            }
        }
        // The card shows the picked color fully opaque.
        int cardColorValue = Color.parseColor(hexColor);
        cardView.setCardBackgroundColor(cardColorValue);
    }
}
