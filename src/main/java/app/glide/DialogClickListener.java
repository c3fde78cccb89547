/*
 * Dialog button handler for MyAdActivity in which mode picks the action. Mode 1 opens this app's
 * system settings page, and every other mode retries the load through checkNetworkAndLoad.
 */
package app.glide;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.MyAdActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MyAdActivity activity;

    public DialogClickListener(MyAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        MyAdActivity myAdActivity = activity;
        switch (mode) {
            case 0: {
                myAdActivity.checkNetworkAndLoad();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.cancel();
                // The dialog is cancelled first. The app-details settings screen is then started
                // for result with request code 101, the code the activity receives back in its
                // result callback.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI "package:" plus this app's package name selects which app's details page
                // opens.
                intent.setData(Uri.fromParts("package", myAdActivity.getPackageName(), null));
                myAdActivity.startActivityForResult(intent, 101);
                return;
            }
            default: {
                myAdActivity.checkNetworkAndLoad();
                return;
            }
        }
    }
}
