/*
 * Decides whether a touch on a dialog's window falls outside its content and, if it does, forwards
 * a copy of the event to the dialog. The content box is the found view's position shifted by the
 * left and top insets taken from the Rect at construction. Touches inside that box are left
 * unconsumed.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchOutsideListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int leftInset;
    public final int topInset;
    public final int touchSlop;

    public DialogTouchOutsideListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.leftInset = rect.left;
        this.topInset = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(16908290);
        // Example: insets (10, 20) and content at left 5, top 0, sized 100 by 200 give the box
        // 15..115 by 20..220, so a touch at (50, 50) returns false.
        int left = this.leftInset + content.getLeft();
        int right = content.getWidth() + left;
        int top = content.getTop() + this.topInset;
        if (new RectF(left, top, right, content.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // In the copy, an ACTION_UP becomes ACTION_OUTSIDE.
        if (motionEvent.getAction() == 1) {
            outsideEvent.setAction(4);
        }
        // Below API 28 this replaces the change above: the copy becomes ACTION_DOWN at (-slop - 1,
        // -slop - 1). For a slop of 16 that is (-17, -17), more than the slop beyond the window's
        // top-left corner.
        if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(0);
            int slop = this.touchSlop;
            outsideEvent.setLocation((-slop) - 1, (-slop) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
