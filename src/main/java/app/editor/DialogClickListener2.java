package app.editor;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fenbeTro.EditTextActivity;

import app.nameinput.PermissionResultHandler;

/**
 * Mirrors DialogClickListener when reached through PermissionResultHandler. Its target must be an
 * EditTextActivity, or the casts throw ClassCastException.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final PermissionResultHandler listener;
    public final Dialog dialog;

    public DialogClickListener2(PermissionResultHandler permissionResultHandler, Dialog dialog, int action) {
        this.action = action;
        this.listener = permissionResultHandler;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        final PermissionResultHandler permissionResultHandler = this.listener;
        final Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                ((EditTextActivity) permissionResultHandler.target).premiumButton.setVisibility(View.VISIBLE);
                EditTextActivity editTextActivity = (EditTextActivity) permissionResultHandler.target;
                editTextActivity.saveLayoutAsImage(editTextActivity.doneLayout);
                return;
            default:
                // Unlike DialogClickListener, the prompt here is dismissed before the progress
                // dialog is built.
                dialog.dismiss();
                ((EditTextActivity) permissionResultHandler.target).progressDialog = new Dialog((EditTextActivity) permissionResultHandler.target);
                EditTextActivity editTextActivity2 = (EditTextActivity) permissionResultHandler.target;
                editTextActivity2.progressDialog.requestWindowFeature(1);
                editTextActivity2.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                editTextActivity2.progressDialog.setCancelable(false);
                editTextActivity2.progressDialog.setContentView(2131558502);
                editTextActivity2.progressDialog.show();
                editTextActivity2.loadRewardedAd();
                return;
        }
    }
}
