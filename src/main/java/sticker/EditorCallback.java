package sticker;

/** What a StickerView2 reports to its screen. */
public interface EditorCallback {
    /** The sticker was raised above the others. */
    void onBringToFront(StickerView2 sticker);

    /** A tap landed on the sticker while it was already being edited; screens may ignore it. */
    default void onEdit() {
    }

    /** The delete handle was tapped; the sticker should leave the screen. */
    void onDelete();

    /** The sticker was touched and becomes the one being edited. */
    void onStickerSelected(StickerView2 sticker);
}
