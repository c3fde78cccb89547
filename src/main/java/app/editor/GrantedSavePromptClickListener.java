/*
 * Handles the two save-prompt buttons when they are reached through a PermissionResultHandler,
 * whose target is cast to EditTextActivity at each use. Action 0 closes the prompt, makes the
 * premium button visible and saves doneLayout. Any other value builds and shows a new progress
 * dialog on the activity and asks it to load the rewarded ad.
 */
package app.editor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.fenbeTro.EditTextActivity;

import app.nameinput.PermissionResultHandler;

/**
 * Mirrors SavePromptClickListener when reached through PermissionResultHandler. Its target must be an
 * EditTextActivity, or the casts throw ClassCastException.
 */
public final class GrantedSavePromptClickListener implements View.OnClickListener {
    /**
     * 0 selects the plain save; every other value selects the rewarded-ad path.
     */
    public final int action;
    /**
     * Only its target is used, and it must be an EditTextActivity.
     */
    public final PermissionResultHandler listener;
    public final Dialog dialog;

    public GrantedSavePromptClickListener(PermissionResultHandler permissionResultHandler, Dialog dialog, int action) {
        this.action = action;
        this.listener = permissionResultHandler;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        final PermissionResultHandler permissionResultHandler = this.listener;
        final Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                ((EditTextActivity) permissionResultHandler.target).premiumButton.setVisibility(View.VISIBLE);
                EditTextActivity editTextActivity = (EditTextActivity) permissionResultHandler.target;
                // The premium button is made visible before this save. ShowCallback instead hides
                // it before saving, once the rewarded ad closes.
                editTextActivity.saveLayoutAsImage(editTextActivity.doneLayout);
                return;
            default:
                // Unlike SavePromptClickListener, the prompt here is dismissed before the progress
                // dialog is built.
                dialog.dismiss();
                ((EditTextActivity) permissionResultHandler.target).progressDialog = new Dialog((EditTextActivity) permissionResultHandler.target);
                EditTextActivity promptActivity = (EditTextActivity) permissionResultHandler.target;
                // requestWindowFeature has to run before setContentView, or Android throws once
                // content has been added.
                promptActivity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                promptActivity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promptActivity.progressDialog.setCancelable(false);
                // The layout is set only after the window feature and background are configured.
                promptActivity.progressDialog.setContentView(2131558502);
                promptActivity.progressDialog.show();
                // The ad is requested after the progress dialog is showing, so the dialog covers
                // the wait.
                promptActivity.loadRewardedAd();
                return;
        }
    }
}
