package app.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses a Dialog when a view is clicked.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Serves as the close button of the non-cancelable download dialog.
        dialog.dismiss();
    }
}
