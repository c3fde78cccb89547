package textsticker;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Puts a shader on one text of a sticker. Codes: 0 pattern bitmap on the text, 4 on the copy;
 * 5 two-colour gradient on the text, 2 on the copy; 6 three-colour gradient on the text, 3 on the
 * copy; 1 the copy's fading one-colour reflection.
 */
public final class TextStickerShaderRunnable implements Runnable {
    public final TextSticker sticker;
    public final boolean redraw;
    public final int code;

    public TextStickerShaderRunnable(TextSticker sticker, boolean redraw, int code) {
        this.sticker = sticker;
        this.redraw = redraw;
        this.code = code;
    }

    @Override
    public void run() {
        TextView view = (code == 0 || code == 5 || code == 6) ? sticker.primaryText : sticker.flippedText;
        float width = Math.max(1, view.getWidth());
        float height = Math.max(1, view.getHeight());
        Shader shader = null;
        switch (code) {
            case 0:
            case 4:
                if (sticker.placeholderBitmap != null) {
                    shader = new BitmapShader(sticker.placeholderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                break;
            case 2:
            case 5:
                shader = new LinearGradient(0, 0, width, 0, Color.parseColor(sticker.primaryColor),
                        Color.parseColor(sticker.secondaryColor), Shader.TileMode.CLAMP);
                break;
            case 3:
            case 6:
                shader = new LinearGradient(0, 0, width, 0, new int[]{Color.parseColor(sticker.primaryColor),
                        Color.parseColor(sticker.tertiaryColor), Color.parseColor(sticker.secondaryColor)},
                        null, Shader.TileMode.CLAMP);
                break;
            default:
                int color = Color.parseColor(sticker.primaryColor) & 0xFFFFFF;
                shader = new LinearGradient(0, 0, 0, height,
                        new int[]{color, 0x08000000 | color, 0x60000000 | color, 0x80000000 | color, 0x99000000 | color},
                        null, Shader.TileMode.CLAMP);
                break;
        }
        view.getPaint().setShader(shader);
        if (redraw) {
            view.invalidate();
        }
    }
}
