/*
 * Shares a saved JPEG from SaveActivity through a SEND intent, with kind choosing the target.
 * Kinds 0 to 2 each send to one fixed package, and any other kind leaves the package open. Every
 * path turns the file into a content uri through FileProvider, grants receivers access to it and
 * puts it in EXTRA_STREAM. Kind 0 and the open path also add a text extra with an install message.
 * A failed share shows a toast in kinds 0 to 2 but is only logged in the open path.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenbeTro.SaveActivity;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final SaveActivity activity;
    /**
     * 0, 1 and 2 each pick a fixed receiving package; any other value shares to whichever app
     * handles the SEND intent.
     */
    public final int kind;
    /**
     * Path of the image to share; it must lie under a directory configured for the provider
     * authority, otherwise getUriForFile throws.
     */
    public final String path;

    public ShareClickListener(SaveActivity activity, String path, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        Uri uri;
        switch (kind) {
            case 0:
                activity.getClass();
                try {
                    // The authority is the package name plus .provider and must match the provider
                    // the app declares.
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
                    // Access is granted before startActivity so the target package can open the
                    // content uri when it receives the intent.
                    activity.grantUriPermission("com.whatsapp", uri, 1);
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.TEXT", "\n" + "Install app here:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.sharedemo" + "\n");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setPackage("com.whatsapp");
                    intent.addFlags(1);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "WhatsApp not Install", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                activity.getClass();
                try {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
                    activity.grantUriPermission("com.facebook.katana", uri, 1);
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setPackage("com.facebook.katana");
                    intent.addFlags(1);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Please install Facebook app to use this function!..", Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                activity.getClass();
                try {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
                    activity.grantUriPermission("com.instagram.android", uri, 1);
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setPackage("com.instagram.android");
                    intent.addFlags(1);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Same handling as kind 1: only a missing target activity turns into a toast.
                    Toast.makeText(activity, "Please install Instagram app to use this function!..", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                activity.getClass();
                try {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
                    // No package is set on this intent, so any app that accepts SEND with
                    // image/jpeg can receive it.
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.TEXT", "\n" + "Install app here:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.sharedemo" + "\n");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(1);
                    // grant read access to every app that can receive the share
                    for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 65536)) {
                        activity.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 1);
                    }
                    // No chooser is built, so the platform decides how to pick among the matching
                    // handlers.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Failures are only logged, with no message to the user.
                    e.printStackTrace();
                }
                return;
        }
    }
}
