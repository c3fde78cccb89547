/*
 * Foreground span that paints text with a vertical alpha gradient built from a hex color string.
 * The color and gradientHeight fields must both be set before the span is drawn, because
 * updateDrawState reads them each time.
 */
package app.nameinput;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public final class GradientColorSpan extends ForegroundColorSpan {
    public String color;
    public float gradientHeight;

    public GradientColorSpan(int foregroundColor) {
        super(foregroundColor);
    }

    // Vertical gradient of the base color with rising alpha
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Each replace puts an alpha byte after the '#', so a six-digit color such as #FF0000
        // becomes #00FF0000 through #99FF0000; an eight-digit color would give ten digits, which
        // parseColor rejects. With CLAMP, text below gradientHeight keeps the last stop.
        textPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.gradientHeight, new int[]{Color.parseColor(this.color.replace("#", "#00")), Color.parseColor(this.color.replace("#", "#08")), Color.parseColor(this.color.replace("#", "#60")), Color.parseColor(this.color.replace("#", "#80")), Color.parseColor(this.color.replace("#", "#99"))}, null, Shader.TileMode.CLAMP));
    }
}
