/*
 * Clears sticker borders on the activity each time a touch starts on the attached view.
 */
package app.display.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.main.all.DisplayActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final DisplayActivity activity;

    public ActivityTouchListener(DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false in every case leaves the touch unconsumed, so the view still handles the
        // gesture itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.clearBorders();
            return false;
        }
        return false;
    }
}
