package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "GOTO SETTINGS" of the "Need Permissions" dialogs: closes the dialog and opens this app's details
 * page in the system settings (request code 101).
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public SettingsDialogListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }
}
