package app.adapter;

/**
 * Listener of a preset colour palette (PaletteAdapter): a colour was tapped, or the check mark
 * asks to open the custom colour picker.
 */
public interface ColorCallback {
    void onColorSelected(int color);

    void onClear();
}
