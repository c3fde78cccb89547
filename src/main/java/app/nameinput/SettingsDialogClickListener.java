/*
 * Handles the two buttons of a dialog on TexttoplayActivity: kind 0 dismisses the dialog and opens
 * this app's details page in the system settings, and any other kind only dismisses it.
 */
package app.nameinput;

/**
 * Accept/cancel listeners of the "open app settings" dialog in TexttoplayActivity.
 */
public final class SettingsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind; // 0 = accept (open settings), 1 = cancel
    public final com.main.TexttoplayActivity activity;

    public SettingsDialogClickListener(com.main.TexttoplayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        if (kind == 0) {
            dialog.cancel();
            int noValue = com.main.TexttoplayActivity.NO_VALUE;
            android.content.Intent intent = new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI built from the app's own package name selects which app's details
            // page opens.
            android.net.Uri uri = android.net.Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // Request code 101 is what the activity's onActivityResult receives when the user
            // returns from settings.
            activity.startActivityForResult(intent, 101);
        } else {
            dialog.cancel();
        }
    }
}
