package textsticker;

import android.graphics.PointF;

/** A 2D vector (a PointF) used by the two-finger rotation tracker. */
public class Vector2D extends PointF {
    public static final int DIMENSIONS = 2;

    public Vector2D(int dimensions) {
        super();
    }

    /** Scales the vector to length 1; a zero vector stays zero. */
    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        if (length > 0f) {
            x /= length;
            y /= length;
        }
    }
}
