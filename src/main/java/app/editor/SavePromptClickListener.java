package app.editor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.fenbeTro.EditTextActivity;

/**
 * Serves the two buttons of the save prompt. Action 0 saves with the premium button visible; any
 * other value shows a progress dialog and loads the rewarded ad.
 */
public final class SavePromptClickListener implements View.OnClickListener {
    public final int action;
    public final EditTextActivity activity;
    public final Dialog dialog;

    public SavePromptClickListener(EditTextActivity editTextActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = editTextActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        final EditTextActivity editTextActivity = this.activity;
        final Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                editTextActivity.premiumButton.setVisibility(View.VISIBLE);
                editTextActivity.saveLayoutAsImage(editTextActivity.doneLayout);
                return;
            default:
                editTextActivity.progressDialog = new Dialog(editTextActivity);
                editTextActivity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                editTextActivity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The progress dialog cannot be cancelled and has no title. It is stored on the
                // activity, replacing any earlier one.
                editTextActivity.progressDialog.setCancelable(false);
                editTextActivity.progressDialog.setContentView(2131558502);
                editTextActivity.progressDialog.show();
                editTextActivity.loadRewardedAd();
                // The prompt is dismissed only after the progress dialog is up and the rewarded
                // ad has been requested.
                dialog.dismiss();
                return;
        }
    }
}
