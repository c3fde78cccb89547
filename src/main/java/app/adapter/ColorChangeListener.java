/*
 * Routes each color chosen in the color picker view to one screen element, and the int mode fixed
 * at construction decides which element. Modes 0 and 1 store the color as the panel's customColor
 * and set it as the text sticker's single shader color. Mode 2 recolors the text shadow, and modes
 * 3 and 4 recolor the sticker being edited. Mode 5 and every other value recolor the background.
 * The target is cast to a different type per mode, so mode and target must be paired;
 * ColorPanelController builds mode 0 with itself as target.
 */
package app.adapter;

import android.widget.Toast;

import com.main.all.DisplayActivity;

import app.display.listeners.ColorPanelCallbacks;
import app.display.listeners.ColorPickerHandler;
import app.display.listeners.EditorCallbacks;
import app.display.listeners.MenuClickListener;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import sticker.StickerView2;

public final class ColorChangeListener implements ColorEnvelopeListener {
    /**
     * Chooses the switch branch in onColorSelected on every color event.
     */
    public final int mode;
    /**
     * Held as Object and cast per mode: ColorPanelController for 0, ColorSelectionHandler for 1,
     * DisplayActivity for 2, ColorPanelCallbacks for 3, EditorCallbacks for 4 and 5, and
     * ColorPickerHandler for any other value. A mismatched pair throws ClassCastException on the
     * first color event.
     */
    public final Object target;

    public ColorChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // mode selects which screen element receives the picked color
    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        ColorTabPagerAdapter panel;
        DisplayActivity activity;
        int color;
        switch (mode) {
            case 0:
                // The panel's context is the DisplayActivity that holds the picker card, the style
                // layout and the current text sticker.
                panel = ((ColorPanelController) this.target).panel;
                ((DisplayActivity) panel.context).resetTextShader();
                activity = (DisplayActivity) panel.context;
                activity.colorPickerCard.setCardBackgroundColor(envelope.getColor());
                color = envelope.getColor();
                // customColor keeps the last picked color. The recent-color listeners later read it
                // as the entry to add.
                panel.customColor = color;
                activity.styleLayout.setVisibility(0);
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so opaque 0xFF112233
                // formats as "#112233". Without the mask, a negative int would print as eight hex
                // digits.
                String shaderColor = String.format("#%06X", new Object[]{16777215 & color});
                // Shaders are cleared first and only then is the one color set. Mode 1 and
                // ColorPanelController use the same order.
                activity.currentTextSticker.applyNoShader();
                activity.currentTextSticker.setShaderOneColor(shaderColor);
                break;
            case 1:
                // Does the same work as mode 0, except that the picker card keeps its color and
                // the panel is reached through the handler's source field.
                ColorTabPagerAdapter selectedPanel = (ColorTabPagerAdapter) ((ColorSelectionHandler) this.target).source;
                ((DisplayActivity) selectedPanel.context).resetTextShader();
                // getAdapter can return null before an adapter is attached, so clearSelection runs
                // only when one is present.
                if (((SolidColorAdapter) selectedPanel.recentColorsView.getAdapter()) != null) {
                    ((SolidColorAdapter) selectedPanel.recentColorsView.getAdapter()).clearSelection();
                }

                // As in mode 0, RecentColorButtonListener later reads this stored customColor and
                // adds it to the recent list.
                selectedPanel.customColor = envelope.getColor();
                activity = (DisplayActivity) selectedPanel.context;
                activity.styleLayout.setVisibility(0);
                String selectedShaderColor = String.format("#%06X", new Object[]{16777215 & envelope.getColor()});
                activity.currentTextSticker.applyNoShader();
                activity.currentTextSticker.setShaderOneColor(selectedShaderColor);
                break;
            case 2:
                activity = (DisplayActivity) this.target;
                activity.shadowColorCard.setCardBackgroundColor(envelope.getColor());
                activity.shadowColorButton.setCardBackgroundColor(envelope.getColor());
                activity.shadowColor = envelope.getColor();
                // Radius and offsets are read back from the text, so only the shadow color
                // changes.
                activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(), activity.currentTextSticker.getRealtext().getShadowDx(), activity.currentTextSticker.getRealtext().getShadowDy(), activity.shadowColor);
                break;
            case 3:
                activity = ((ColorPanelCallbacks) this.target).activity;
                // stickerColor receives the picked color value itself, the same as in mode 4.
                activity.stickerColor = envelope.getColor();
                // The swatch and stickerColor update before the sticker check, so they change even
                // when the toast below is shown.
                activity.stickerColorCard.setCardBackgroundColor(envelope.getColor());
                // only a sticker in edit mode takes the color
                for (int i = 0; i < activity.canvasLayout.getChildCount(); i++) {
                    // Any single child in edit mode is enough. The return skips the toast, and the
                    // color goes to StickerAdapter.currentSticker.
                    if (activity.canvasLayout.getChildAt(i) instanceof StickerView2 && ((StickerView2) activity.canvasLayout.getChildAt(i)).getEditMode()) {
                        StickerAdapter.currentSticker.applyColor(envelope.getColor());
                        return;
                    }
                }
                Toast.makeText(activity, "Please Add or Select Sticker", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // Runs the same search as mode 3, but the activity is the owner of an
                // EditorCallbacks target and the color is read once into color.
                activity = (DisplayActivity) ((EditorCallbacks) this.target).owner;
                activity.stickerColorCard.setCardBackgroundColor(envelope.getColor());
                color = envelope.getColor();
                activity.stickerColor = color;
                for (int i = 0; i < activity.canvasLayout.getChildCount(); i++) {
                    if (activity.canvasLayout.getChildAt(i) instanceof StickerView2 && ((StickerView2) activity.canvasLayout.getChildAt(i)).getEditMode()) {
                        StickerAdapter.currentSticker.applyColor(color);
                        return;
                    }
                }
                Toast.makeText(activity, "Please Add or Select Sticker", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                activity = (DisplayActivity) ((EditorCallbacks) this.target).owner;
                // Mode 5 and the default branch do the same work and differ only in the path from
                // the target to the activity.
                activity.backgroundImage.setBackgroundColor(envelope.getColor());
                activity.colorPickerCard.setCardBackgroundColor(envelope.getColor());
                activity.colorPickerCard.setCardBackgroundColor(envelope.getColor());
                activity.customBackgroundColor = envelope.getColor();
                break;
            // Every mode other than 0 to 5 lands here, and the target must be a
            // ColorPickerHandler.
            default:
                // The ColorPickerHandler's owner must be a MenuClickListener, whose activity field
                // holds the screen.
                MenuClickListener menu = (MenuClickListener) ((ColorPickerHandler) this.target).owner;
                menu.activity.backgroundImage.setBackgroundColor(envelope.getColor());
                menu.activity.colorPickerCard.setCardBackgroundColor(envelope.getColor());
                menu.activity.colorPickerCard.setCardBackgroundColor(envelope.getColor());
                menu.activity.customBackgroundColor = envelope.getColor();
        }

    }
}
