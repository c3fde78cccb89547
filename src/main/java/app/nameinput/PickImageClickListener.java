/*
 * Responds to the pick-image button of the name-input screen. On API 33 and later it checks that a
 * name was typed, hides the keyboard and opens a picker for any image type; on earlier versions it
 * only starts a Dexter check for the read and write storage permissions, handing the outcome to
 * the handlers built with this listener.
 */
package app.nameinput;

import app.callbacks.PermissionErrorListener;

/**
 * Pick-image button listener for the name-input screen.
 */
public final class PickImageClickListener implements android.view.View.OnClickListener {
    public final com.main.TexttoplayActivity activity;

    public PickImageClickListener(com.main.TexttoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            try {
                if (activity.textInput.getText().toString().trim().isEmpty()) {
                    activity.textInput.setError("Please Enter Name");
                } else {
                    Object systemService = activity.getSystemService("input_method");
                    ((android.view.inputmethod.InputMethodManager) systemService).hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
                    android.content.Intent intent = new android.content.Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // The picker's result comes back to the activity's onActivityResult with
                    // request code 1.
                    activity.startActivityForResult(intent, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            com.karumi.dexter.Dexter.withActivity(activity)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new PermissionResultHandler(1, this))
                    .withErrorListener(new PermissionErrorListener(3, this))
                    .onSameThread()
                    .check();
        }
    }
}
