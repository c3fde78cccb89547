/*
 * Handles all touches of a text sticker view. trackTwoPointers runs first on every event: a second
 * finger starts the ScaleTracker, and later moves step it through its listener. Each event then
 * goes to the gesture detector. The switch then drags the view with one finger using raw screen
 * coordinates and reports down, move and up to the sticker's borderHandler, along with which of
 * its parent's centre lines the sticker sits on.
 */
package textsticker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of a TextSticker: one finger drags it (with centre-snapping callbacks), two
 * fingers rotate it through the ScaleTracker, and every event also goes to the gesture detector.
 */
public final class RotateTouchListener implements View.OnTouchListener {
    public boolean rotateEnabled;
    public GestureDetector gestureDetector;
    public View targetView;
    /**
     * -1 means no finger is tracked.
     */
    public int activePointerId = -1;
    public Context context;
    public ScaleTracker scaleTracker;
    /**
     * prevX and prevY are raw screen coordinates: view-local ones would shift with the view as it
     * moves.
     */
    public float prevX;
    public float prevY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        trackTwoPointers(view, event);
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // targetView must be a TextSticker, or this cast fails.
        TextStickerListener handler = ((TextSticker) targetView).borderHandler;
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getRawX();
                prevY = event.getRawY();
                activePointerId = event.getPointerId(0);
                if (handler != null) {
                    handler.onTouchDown(view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag happens only with one finger that is still the tracked one, so the view
                // stays put while two fingers turn it.
                if (event.getPointerCount() == 1 && event.findPointerIndex(activePointerId) != -1) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // For example, prevX 100 and rawX 130 move the view 30 px right.
                    view.setX(view.getX() + rawX - prevX);
                    view.setY(view.getY() + rawY - prevY);
                    prevX = rawX;
                    prevY = rawY;
                }
                if (handler != null) {
                    handler.onTouchMove(view);
                    notifyCentre(view, handler);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int upIndex = event.getActionIndex();
                if (event.getPointerId(upIndex) == activePointerId) {
                    // With two pointers only indexes 0 and 1 exist, so the other finger takes over
                    // tracking. The reset previous position stops the next move from measuring
                    // against the lifted finger's last spot.
                    int newIndex = upIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    prevX = event.getRawX();
                    prevY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (handler != null) {
                    handler.onTouchUp(view);
                }
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving the rest of every gesture.
        return true;
    }

    /** Tells whether the sticker's centre lies on the centre lines of its parent (within 5 px). */
    private void notifyCentre(View view, TextStickerListener handler) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        float centreX = view.getX() + view.getWidth() / 2f;
        float centreY = view.getY() + view.getHeight() / 2f;
        // With a 5 px tolerance: in a parent 1000 wide the centre line is 500, and a sticker at x
        // 300 and 396 wide has its centre at 498, which counts as on it.
        boolean onX = Math.abs(centreX - parent.getWidth() / 2f) < 5f;
        boolean onY = Math.abs(centreY - parent.getHeight() / 2f) < 5f;
        // Both axes are tested first, so exactly one of the four callbacks fires per move.
        if (onX && onY) {
            handler.onCenterXY(view);
        } else if (onX) {
            handler.onCenterX(view);
        } else if (onY) {
            handler.onCenterY(view);
        } else {
            handler.onOtherXY(view);
        }
    }

    /** The two-pointer part: starts the rotation on a second finger and steps it on moves. */
    private void trackTwoPointers(View view, MotionEvent event) {
        ScaleTracker tracker = scaleTracker;
        if (tracker == null) {
            return;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts from a reset tracker.
            tracker.reset();
        }
        // While the tracker flags the stream as invalid, none of the two-finger handling runs for
        // this event.
        if (tracker.invalidStream) {
            return;
        }
        if (!tracker.pendingScale) {
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
                tracker.activePointerId = event.getPointerId(0);
                tracker.secondPointerId = event.getPointerId(event.getActionIndex());
                if (tracker.prevEvent != null) {
                    tracker.prevEvent.recycle();
                }
                // A copy is kept because the system reuses the event after dispatch; the older
                // copy is recycled first and goes back to the pool.
                tracker.prevEvent = MotionEvent.obtain(event);
                tracker.updateFromEvent(event);
                tracker.listener.onBegin(tracker);
                tracker.pendingScale = true;
            }
            return;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                tracker.updateFromEvent(event);
                // onMove fires only when pressure stays above two thirds of the last accepted
                // event. For example, a previous sum of 1.0 and a current sum of 0.6 give a ratio
                // of 0.6, so the move is skipped and prevEvent is not advanced. A zero previous
                // sum is excluded to avoid dividing by it.
                if (!tracker.invalidStream && tracker.prevPressureSum > 0 && tracker.currPressureSum / tracker.prevPressureSum > 0.67f) {
                    tracker.listener.onMove(view, tracker);
                    tracker.prevEvent.recycle();
                    tracker.prevEvent = MotionEvent.obtain(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting ends the turn, and another POINTER_DOWN is needed to start
                // one again.
                tracker.reset();
                break;
            default:
                break;
        }
    }
}
