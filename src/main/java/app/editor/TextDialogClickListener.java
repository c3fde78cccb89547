/*
 * Handles the two buttons of the text input dialog in MultiImageTextActivity. Kind 0 takes the
 * typed word, stores it and its length on the activity, builds the letter bitmaps and shows the
 * word as the title. Any other kind hides the keyboard, finishes the activity, dismisses the
 * dialog and clears the input.
 */
package app.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenbeTro.MultiImageTextActivity;

public final class TextDialogClickListener implements View.OnClickListener {
    public final MultiImageTextActivity activity;
    public final int kind;

    public TextDialogClickListener(MultiImageTextActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.text = activity.inputText.getText().toString();
            // Empty input keeps the dialog open and leaves textLength and the letter bitmaps as
            // they were, although text already holds the empty value.
            if (this.activity.text.matches("")) {
                Toast.makeText(this.activity.getApplicationContext(), "Please enter any word!!", Toast.LENGTH_LONG).show();
                return;
            }
            this.activity.textLength = this.activity.text.length();
            this.activity.loadLetterBitmaps();
            ((InputMethodManager) this.activity.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            this.activity.inputDialog.dismiss();
            // The title shows the word in upper case, while text keeps the case as it was typed.
            this.activity.titleText.setText(this.activity.text.toUpperCase());
        } else {
            ((InputMethodManager) this.activity.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            this.activity.finish();
            this.activity.inputDialog.dismiss();
            this.activity.inputText.setText(null);
        }
    }
}
