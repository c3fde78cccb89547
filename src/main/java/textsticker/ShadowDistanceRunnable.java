package textsticker;

/** Moves a sticker's reflected copy the given number of pixels away from the text. */
public final class ShadowDistanceRunnable implements Runnable {
    public final int progress;
    public final int kind;
    public final TextSticker sticker;

    public ShadowDistanceRunnable(int progress, int kind, TextSticker sticker) {
        this.progress = progress;
        this.kind = kind;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        sticker.flippedText.setTranslationY(progress);
    }
}
