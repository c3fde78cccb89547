/*
 * Responds to the show-name button of the name-input screen. On API 33 and later it checks that a
 * name was typed, hides the keyboard and opens DisplayActivity with the trimmed name as the
 * real_txt extra; on earlier versions it only starts a Dexter check for the storage permissions,
 * with the outcome going to the handlers built with this listener.
 */
package app.nameinput;

import app.callbacks.PermissionErrorListener;

/**
 * Show-name button listener for the name-input screen.
 */
public final class ShowNameClickListener implements android.view.View.OnClickListener {
    public final com.main.TexttoplayActivity activity;

    public ShowNameClickListener(com.main.TexttoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            try {
                // Input made only of spaces counts as empty and sets an error on the field instead
                // of opening the display.
                if (activity.textInput.getText().toString().trim().isEmpty()) {
                    activity.textInput.setError("Please Enter Name");
                } else {
                    Object systemService = activity.getSystemService("input_method");
                    ((android.view.inputmethod.InputMethodManager) systemService).hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
                    String realText = activity.textInput.getText().toString();
                    android.content.Intent intent = new android.content.Intent(activity, com.main.all.DisplayActivity.class);
                    intent.putExtra("real_txt", realText.trim());
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                // Any exception in the validation or launch is printed and swallowed, so the click
                // then has no visible effect.
                e.printStackTrace();
            }
        } else {
            com.karumi.dexter.Dexter.withActivity(activity)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new PermissionResultHandler(2, this))
                    .withErrorListener(new PermissionErrorListener(18, this))
                    .onSameThread()
                    .check();
        }
    }
}
