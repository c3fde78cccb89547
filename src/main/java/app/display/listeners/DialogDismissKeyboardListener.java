/*
 * Closes the given dialog on click, then toggles the soft keyboard through InputMethodManager.
 */
package app.display.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.main.all.DisplayActivity;

/** Dismisses the dialog and toggles the soft keyboard. */
public final class DialogDismissKeyboardListener implements View.OnClickListener {
    public final int kind;
    public final DisplayActivity activity;
    public final Dialog dialog;

    public DialogDismissKeyboardListener(DisplayActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first. toggleSoftInput then hides the keyboard if it is showing and shows
        // it otherwise.
        this.dialog.dismiss();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
