package util;

import android.content.Context;

/**
 * Small numeric helpers: density conversion, and scaling of template values (saved on a canvas
 * REFERENCE_WIDTH pixels wide) to the width of the current canvas.
 */
public final class MathUtils {
    public static final float REFERENCE_WIDTH = 1080f;

    private MathUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float scaleValue(int canvasWidth, float value) {
        return value * canvasWidth / REFERENCE_WIDTH;
    }
}
