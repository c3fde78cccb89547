package textsticker;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/** Spreads the sticker's multi colours across one text (0 the text, 1 its copy). */
public final class TextStickerMultiShaderRunnable implements Runnable {
    public final TextSticker sticker;
    public final int which;

    public TextStickerMultiShaderRunnable(TextSticker sticker, int which) {
        this.sticker = sticker;
        this.which = which;
    }

    @Override
    public void run() {
        TextView view = which == 0 ? sticker.primaryText : sticker.flippedText;
        String[] names = sticker.shaderColors;
        if (names == null || names.length == 0) {
            view.getPaint().setShader(null);
        } else {
            int[] colors = new int[Math.max(2, names.length)];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.parseColor(names[Math.min(i, names.length - 1)]);
            }
            view.getPaint().setShader(new LinearGradient(0, 0, Math.max(1, view.getWidth()), 0, colors, null, Shader.TileMode.CLAMP));
        }
        view.invalidate();
    }
}
