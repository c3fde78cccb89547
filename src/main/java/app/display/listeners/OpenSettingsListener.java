package app.display.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.main.all.DisplayActivity;

/**
 * Dialog button that sends the user to this app's system settings page.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final DisplayActivity activity;

    public OpenSettingsListener(final DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The dialog is closed first so it is not still showing on return.
        dialogInterface.cancel();
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 lets the activity recognise the return from settings.
        activity.startActivityForResult(intent, 101);
    }
}
