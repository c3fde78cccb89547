package textsticker;

/** Opacity (0..1) of a sticker's text: code 0 the text, 1 its copy, 2 the copy as a shadow. */
public final class TextStickerOpacityRunnable implements Runnable {
    public final TextSticker sticker;
    public final float opacity;
    public final int code;

    public TextStickerOpacityRunnable(TextSticker sticker, float opacity, int code) {
        this.sticker = sticker;
        this.opacity = opacity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 0) {
            sticker.primaryText.setAlpha(opacity);
        } else {
            sticker.flippedText.setAlpha(opacity);
        }
    }
}
