package app.glide;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a screen: every code goes back, as the system back key does.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int code;
    public final Activity activity;

    public ActivityClickListener(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
