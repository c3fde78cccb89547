/*
 * Checks whether the app holds ACCESS_MEDIA_LOCATION, returning PackageManager's granted or denied
 * code.
 */
package app.loader;

import android.content.Context;

public abstract class PermissionHelper {
    public static int hasMediaLocationPermission(Context context) {
        int checkSelfPermission = context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
        return checkSelfPermission;
    }
}
