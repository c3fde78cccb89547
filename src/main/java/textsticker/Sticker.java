package textsticker;

/** A sticker whose state can be saved and restored as a TextInfo. */
public interface Sticker {
    TextInfo getTextInfo();

    void setTextInfo(TextInfo textInfo);
}
