/*
 * Rebuilds the current text's multi-color shader each time the picker reports a color. The color
 * is stored in one of the activity's five shared slots. Every non-empty slot, in slot order, then
 * feeds both the shader and the comma-separated customMultiColor string. Finally this slot's card
 * shows the picked color.
 */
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
    public final int slot;
    public final CardView cardView;

    public ColorSelectListener(DisplayActivity activity, int index, CardView cardView) {
        this.activity = activity;
        this.slot = index;
        this.cardView = cardView;
    }

    @Override
    public void onColorSelected(ColorEnvelope selectedColor, boolean fromUser) {
        // Masking with 16777215 keeps the red, green and blue bits and drops alpha, so 0x80336699
        // becomes #336699 and the card below shows it opaque.
        String hexColor = String.format("#%06X", Integer.valueOf(selectedColor.getColor() & 16777215));
        ArrayList<String> picked = new ArrayList();
        String[] slots = activity.multiColorSlots;
        // Slots 1 to 5 map to indices 0 to 4; any other slot stores nothing but still rebuilds the
        // shader from the slots already filled.
        switch (slot) {
            case 1:
                slots[0] = hexColor;
                break;
            case 2:
                slots[1] = hexColor;
                break;
            case 3:
                slots[2] = hexColor;
                break;
            case 4:
                slots[3] = hexColor;
                break;
            case 5:
                slots[4] = hexColor;
                break;
        }
        // Empty slots are skipped: with #FF0000, empty, #00FF00, empty, empty, the shader gets two
        // colors and customMultiColor becomes "#FF0000,#00FF00".
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].isEmpty()) {
                picked.add(slots[i]);
            }
        }
        String[] colors = new String[picked.size()];
        for (int i = 0; i < picked.size(); i++) {
            colors[i] = (String) picked.get(i);
        }
        // The old shader is reset and then rebuilt from scratch with all filled slots on every
        // pick.
        activity.resetTextShader();
        activity.currentTextSticker.setShaderMultiColor(colors);
        activity.customMultiColor = new StringBuffer();
        for (int i = 0; i < colors.length; i++) {
            activity.customMultiColor.append(colors[i]);
            if (i != colors.length - 1) {
                activity.customMultiColor.append(",");
            }
        }
        int cardColorValue = Color.parseColor(hexColor);
        cardView.setCardBackgroundColor(cardColorValue);
    }
}
