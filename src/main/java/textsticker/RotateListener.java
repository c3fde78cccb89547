/*
 * Turns a two-finger twist into view rotation. onBegin stores the vector between the two pointers
 * that ScaleTracker computes. onMove measures the angle from that stored vector to the current one
 * and adds it to the target view's rotation when the RotateTouchListener has rotation enabled.
 */
package textsticker;

import android.view.View;

public final class RotateListener extends TwoFingerGestureListener
{
    public final RotateTouchListener touchListener;
    public final Vector2D startVector;

    public RotateListener(RotateTouchListener touchListener)
    {
        this.touchListener = touchListener;
        this.startVector = new Vector2D(1);
    }

    @Override
    public final void onMove(View targetView, ScaleTracker tracker)
    {
        RotateTouchListener touchListener = this.touchListener;
        touchListener.getClass();

        Vector2D focusDelta = tracker.focusDelta;
        Vector2D startVector = this.startVector;
        startVector.normalize();
        // Both vectors are normalized in place, so the tracker's own focusDelta is also left at
        // unit length.
        focusDelta.normalize();

        // The atan2 difference in radians times 180/pi gives degrees: a start vector (1,0) and a
        // current vector (0,1) give 90 degrees.
        float angleDiff = (float)((Math.atan2((double)focusDelta.y, (double)focusDelta.x) - Math.atan2((double)startVector.y, (double)startVector.x)) * 57.29577951308232D);

        if (touchListener.rotateEnabled)
        {
            float currentRotation = targetView.getRotation() + angleDiff;

            // keep the rotation within -180..180 degrees
            if (currentRotation > 180.0F)
            {
                currentRotation -= 360.0F;
            }
            else if (currentRotation < -180.0F)
            {
                currentRotation += 360.0F;
            }

            targetView.setRotation(currentRotation);
        }
    }

    @Override
    public final void onBegin(ScaleTracker tracker)
    {
        this.startVector.set(tracker.focusDelta);
    }
}
