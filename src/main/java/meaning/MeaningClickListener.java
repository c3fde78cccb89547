package meaning;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.callbacks.PermissionErrorListener;
import app.nameinput.PermissionResultHandler;

import com.karumi.dexter.Dexter;
import com.lanratro.activity.MeaningActivity;

/**
 * The buttons of the name-meaning screen: 0 (save icon) and 2 (save label) save the card as a
 * picture, 1 shares the name and its meaning as text, 3 goes back.
 */
public final class MeaningClickListener implements View.OnClickListener {
    public final MeaningActivity activity;
    public final int kind;

    public MeaningClickListener(MeaningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.binding.nameText.getText() + "\n" + activity.binding.meaningText.getText());
                activity.startActivity(Intent.createChooser(intent, "Share"));
                return;
            }
            case 3:
                activity.finish();
                return;
            default:
                // Storage permissions are only requested below Android 13.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.saveScreenshot(activity.binding.contentLayout);
                } else {
                    Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultHandler(3, activity)).withErrorListener(new PermissionErrorListener(3, activity)).onSameThread().check();
                }
        }
    }
}
