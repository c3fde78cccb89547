package textsticker;

/** Sets the text shadow (radius, dx, dy, colour) on both texts of a sticker. */
public final class TextStickerShadowRunnable implements Runnable {
    public final TextSticker sticker;
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public TextStickerShadowRunnable(TextSticker sticker, float radius, float dx, float dy, int color) {
        this.sticker = sticker;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    @Override
    public void run() {
        sticker.primaryText.setShadowLayer(radius, dx, dy, color);
        sticker.flippedText.setShadowLayer(radius, dx, dy, color);
    }
}
