/*
 * Dexter multi-permission listener for MyAdActivity. When every requested permission is granted,
 * it opens the next screen, which mode picks: 0 opens Select_Activity and any other mode opens
 * MyArtCreationActivity. When any permission is permanently denied, it shows the activity's
 * permission dialog. Rationale callbacks continue the request at once in both modes, so no
 * explanation is shown first.
 */
package app.glide;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.MyAdActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.main.MyArtCreationActivity;
import com.fendano.activity.Select_Activity;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    public final int mode;
    public final MyAdActivity activity;

    public PermissionListener(MyAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Both branches act alike: continuePermissionRequest hands control back to Dexter so the
     * system prompt appears.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(list, "permissions");
                Intrinsics.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(list, "permissions");
                Intrinsics.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
                return;
            }
        }


    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        MyAdActivity myAdActivity = activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                // The two checks are independent. A partial denial that is not permanent triggers
                // neither, so the user stays on the current screen.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    myAdActivity.startActivity(new Intent(myAdActivity, Select_Activity.class));
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    // showPermissionDialog is static and takes the activity as an argument.
                    MyAdActivity.showPermissionDialog(myAdActivity);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                // Same rules as mode 0; only the screen opened on full grant differs.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    myAdActivity.startActivity(new Intent(myAdActivity, MyArtCreationActivity.class));
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MyAdActivity.showPermissionDialog(myAdActivity);
                }
            }
        }

    }
}
