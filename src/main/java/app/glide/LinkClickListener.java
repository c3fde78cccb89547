/*
 * Dialog button handler that passes the stored string to one of three activities, chosen by mode.
 * The held context is cast to that activity's type, so a mode that doesn't match the context
 * throws ClassCastException.
 */
package app.glide;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import base.ActivityHolder;

import com.MyAdActivity;
import com.main.TexttoplayActivity;
import com.lanratro.activity.RequestNameActivity;

public final class LinkClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final ActivityHolder context;

    public final String value;

    public LinkClickListener(ActivityHolder context, String value, int mode) {
        this.mode = mode;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0:
                MyAdActivity adActivity = (MyAdActivity) context;
                // Mode 0 treats value as a package name. For "com.example.app" it opens the Play
                // Store details page with id=com.example.app, then calls showUpdateDialog with the
                // same package.
                adActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(value))));
                adActivity.showUpdateDialog(value);
                return;
            case 1:
                TexttoplayActivity textActivity = (TexttoplayActivity) context;
                textActivity.searchName(value);
                return;
            default:
                // Any mode other than 0 and 1 ends up here.
                RequestNameActivity nameActivity = (RequestNameActivity) context;
                nameActivity.requestName(value);
        }
    }
}
