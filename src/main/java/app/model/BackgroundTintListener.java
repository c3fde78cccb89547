/*
 * Stores the colour picked in the AmbilWarna dialog on the editor activity and applies it to the
 * background image view; cancelling only closes the dialog.
 */
package app.model;

import com.fenbeTro.EditTextActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Colour tab of the photo editor: the picked colour tints the background image. */
public final class BackgroundTintListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final int kind;
    public final EditTextActivity activity;

    public BackgroundTintListener(int kind, EditTextActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int color) {
        activity.tintColor = color;
        // ImageView.setColorFilter(int) tints with SRC_ATOP blending.
        activity.backgroundImageView.setColorFilter(color);
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
        dialog.getDialog().dismiss();
    }
}
