/*
 * Callback for a picked color int and for clearing the choice.
 */
package app.adapter;

public interface SelectionListener {
    void onColorSelected(int color);
    void onClear();
}
