/*
 * Click handler on the main screen that opens the art-creation screen, gating it behind storage
 * permissions on older Android. On API 33 and up it starts MyArtCreationActivity at once. Below
 * that it asks Dexter for read and write storage, and PermissionResultHandler kind 0, given this
 * listener, starts the same screen once all are granted.
 */
package app.nameinput;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.callbacks.PermissionErrorListener;

import com.karumi.dexter.Dexter;
import com.main.MainActivity;
import com.main.MyArtCreationActivity;

public final class CreateArtClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CreateArtClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        int sdkInt = Build.VERSION.SDK_INT;
        MainActivity mainActivity = this.activity;
        // Storage permissions are only requested below Android 13
        if (sdkInt >= 33) {
            mainActivity.startActivity(new Intent(this.activity, MyArtCreationActivity.class));
            return;
        }
        // onSameThread has Dexter deliver its callbacks on the thread that calls check; both
        // listeners receive this object as their target.
        Dexter.withActivity(mainActivity).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new PermissionResultHandler(0, this)).withErrorListener(new PermissionErrorListener(13, this)).onSameThread().check();
    }
}
