/*
 * Follows two pointers across a stream of MotionEvents and derives, on each update, the vector
 * from the active pointer to the second pointer and the summed pressure of both pointers in the
 * previous and current events. updateFromEvent matches the held prevEvent against the new event by
 * pointer id. reset recycles the held event copies and sets both ids to -1. RotateListener reads
 * focusDelta as its rotation input.
 */
package textsticker;

import android.util.Log;
import android.view.MotionEvent;

public final class ScaleTracker
{
    public int activePointerId;
    public boolean pendingScale;
    public int secondPointerId;
    public boolean inProgress;
    public float prevPressureSum;
    public float currPressureSum;
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    public final TwoFingerGestureListener listener;
    public boolean invalidStream;
    public final Vector2D focusDelta = new Vector2D(1);

    public ScaleTracker(RotateListener listener)
    {
        this.listener = listener;
    }

    /**
     * Returns the first index that is neither secondPointerIndex nor the index of activePointerId,
     * or -1 if none; with three pointers, active at index 0 and second at 1, it returns 2. The
     * first argument is a pointer id, the second already an index.
     */
    public static int findThirdPointerIndex(int activePointerId, int secondPointerIndex, MotionEvent event)
    {
        int pointerCount = event.getPointerCount();
        int activeIndex = event.findPointerIndex(activePointerId);

        for (int idx = 0; idx < pointerCount; ++idx)
        {
            if (idx != secondPointerIndex && idx != activeIndex)
            {
                return idx;
            }
        }

        return -1;
    }

    public final void reset()
    {
        if (prevEvent != null)
        {
            prevEvent.recycle();
            prevEvent = null;
        }

        if (currEvent != null)
        {
            currEvent.recycle();
            currEvent = null;
        }

        pendingScale = false;
        activePointerId = -1;
        secondPointerId = -1;
        invalidStream = false;
    }

    /**
     * prevEvent must already hold an earlier event, since its pointer indices are read without a
     * null check.
     */
    public final void updateFromEvent(MotionEvent event)
    {
        if (currEvent != null)
        {
            currEvent.recycle();
        }

        // A private copy is kept so the caller may recycle its event; the previous copy is
        // recycled first.
        currEvent = MotionEvent.obtain(event);
        // Zeroed first so that an invalid stream leaves the vector at (0,0).
        focusDelta.set(0.0F, 0.0F);
        MotionEvent prevEvent = this.prevEvent;

        int prevActiveIndex = prevEvent.findPointerIndex(activePointerId);
        int prevSecondIndex = prevEvent.findPointerIndex(secondPointerId);
        int currActiveIndex = event.findPointerIndex(activePointerId);
        int currSecondIndex = event.findPointerIndex(secondPointerId);

        // findPointerIndex returns -1 when a pointer id is absent from an event.
        if (prevActiveIndex < 0 || prevSecondIndex < 0 || currActiveIndex < 0 || currSecondIndex < 0)
        {
            invalidStream = true;
            Log.e("ScaleGestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
            if (pendingScale)
            {
                listener.getClass();
            }
            return;
        }

        float prevActiveX = prevEvent.getX(prevActiveIndex);
        float prevActiveY = prevEvent.getY(prevActiveIndex);
        float prevSecondX = prevEvent.getX(prevSecondIndex);
        float prevSecondY = prevEvent.getY(prevSecondIndex);

        float currActiveX = event.getX(currActiveIndex);
        float currActiveY = event.getY(currActiveIndex);
        float currSecondX = event.getX(currSecondIndex);
        float currSecondY = event.getY(currSecondIndex);

        focusDelta.set(currSecondX - currActiveX, currSecondY - currActiveY);

        event.getEventTime();
        prevEvent.getEventTime();

        float currActivePressure = event.getPressure(currActiveIndex);
        currPressureSum = event.getPressure(currSecondIndex) + currActivePressure;

        float prevActivePressure = prevEvent.getPressure(prevActiveIndex);
        prevPressureSum = prevEvent.getPressure(prevSecondIndex) + prevActivePressure;
    }
}
