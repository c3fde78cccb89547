/*
 * Handles two buttons of the name-input screen, chosen by kind: kind 0 hides the keyboard and goes
 * back, and any other kind validates the typed name and passes its trimmed text to the activity's
 * searchName.
 */
package app.nameinput;

/**
 * Grouped back-button and search-button listeners for the name-input screen.
 */
public final class InputClickListener implements android.view.View.OnClickListener {
    public final int kind; // 0 = back button, 1 = search button
    public final com.main.TexttoplayActivity activity;

    public InputClickListener(com.main.TexttoplayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (kind == 0) {
            // The keyboard is hidden before the back navigation runs.
            Object systemService = activity.getSystemService("input_method");
            ((android.view.inputmethod.InputMethodManager) systemService).hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
            activity.onBackPressed();
        } else {
            try {
                android.util.Log.e("dana", " click");
                // Whitespace-only input counts as empty, so it sets an error on the field instead
                // of searching.
                if (activity.textInput.getText().toString().trim().isEmpty()) {
                    activity.textInput.setError("Please Enter Name");
                } else {
                    android.util.Log.e("dana", " click else");
                    // The window token comes from whichever view holds focus; if none does,
                    // getCurrentFocus returns null, the exception is caught below and no search
                    // starts.
                    Object systemService = activity.getSystemService("input_method");
                    ((android.view.inputmethod.InputMethodManager) systemService)
                            .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    activity.searchName(activity.textInput.getText().toString().trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
