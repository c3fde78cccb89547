/*
 * Plain snapshot of a text sticker's position, size, text, font, colours, shadow, background,
 * rotation and lock state, filled by TextSticker.getTextInfo and applied by
 * TextSticker.setTextInfo.
 */
package textsticker;

import android.graphics.Color;

public final class TextInfo {

    public int alpha;
    public int bgColor;
    public String bgDrawable;
    public String fontPath;
    public int height;
    public int padding;
    public float rotation;
    public int shadowColor;
    public int shadowProgress;
    public String text;
    public String textGravity;
    public int textAlpha;
    public int textColor;
    public int unlocked;
    public int width;
    public float x;
    public float y;

    public TextInfo()
    {
        this.alpha = 255;
        this.bgColor = 0;
        // "0" means no background image, as TextSticker treats it.
        this.bgDrawable = "0";
        this.fontPath = "default";
        this.unlocked = 1;
        this.x = 0.0F;
        this.y = 0.0F;
        this.shadowColor = 0;
        this.shadowProgress = 0;
        this.text = "";
        this.textAlpha = 100;
        this.textColor = Color.BLACK;
    }
}
