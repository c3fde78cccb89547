/*
 * Dismisses the dialog handed to it when a button using this listener is clicked; the activity and
 * kind are only stored.
 */
package handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fendano.TextStickerDemo.TextDemoActivity;

/**
 * "OK" of the text sticker screen's gradient hint (kind 1): closes the hint.
 */
public class AlertButtonListener implements DialogInterface.OnClickListener {
    public final TextDemoActivity activity;
    public final int kind;
    public final AlertDialog dialog;

    public AlertButtonListener(TextDemoActivity activity, int kind, AlertDialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Closes the stored dialog, not the dialogInterface argument, so the two should be the
        // same dialog.
        dialog.dismiss();
    }
}
