package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/** A drawable sticker of the logo StickerView: the image and where the view draws it. */
public final class LogoSticker {
    public Drawable image;
    public final Matrix matrix = new Matrix();

    public final void draw(Canvas canvas) {
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        canvas.save();
        canvas.concat(matrix);
        image.draw(canvas);
        canvas.restore();
    }
}
