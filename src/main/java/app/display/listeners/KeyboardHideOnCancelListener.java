/*
 * Toggles the soft keyboard when a dialog is cancelled, a path that does not pass through the
 * dialog's button listeners.
 */
package app.display.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.main.all.DisplayActivity;

/** Toggles the soft keyboard when the dialog is cancelled. */
public final class KeyboardHideOnCancelListener implements DialogInterface.OnCancelListener {
    public final DisplayActivity activity;

    public KeyboardHideOnCancelListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
