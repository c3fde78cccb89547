package textsticker;

import android.view.View;

/**
 * The base of a two-finger gesture listener: onMove = a step of the gesture on the view,
 * onBegin = the gesture begins.
 */
public abstract class TwoFingerGestureListener {
    public abstract void onMove(View view, ScaleTracker tracker);

    public abstract void onBegin(ScaleTracker tracker);
}
