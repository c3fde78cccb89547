/*
 * Handles the two buttons of the save dialog that PermissionsCheckListener builds, and reaches the
 * activity through that listener. Mode 0 closes the dialog and saves the captured canvas to the
 * gallery. Any other mode closes it and shows a loading dialog while a rewarded ad loads, in the
 * same steps as modes 0 and 1 of ActivityDialogClickListener.
 */
package app.display.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.main.all.DisplayActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The listener that built the dialog; only its activity field is read here.
     */
    public final PermissionsCheckListener owner;
    public final Dialog dialog;

    public DialogButtonClickListener(PermissionsCheckListener permissionsCheckListener, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = permissionsCheckListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                // The watermark is shown here before the capture, while the purchased path hides it.
                this.owner.activity.watermark.setVisibility(0);
                RelativeLayout canvasRoot = DisplayActivity.canvasRoot;
                this.owner.activity.saveBitmapToGallery(DisplayActivity.captureLayout(canvasRoot, canvasRoot.getHeight(), canvasRoot.getWidth()));
                return;
            default:
                this.dialog.dismiss();
                // The new dialog replaces activity.adLoadingDialog. Because it cannot be cancelled, it
                // closes only from its own content.
                this.owner.activity.adLoadingDialog = new Dialog(this.owner.activity);
                this.owner.activity.adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.owner.activity.adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.owner.activity.adLoadingDialog.setCancelable(false);
                this.owner.activity.adLoadingDialog.setContentView(2131558502);
                this.owner.activity.adLoadingDialog.show();
                // The ad load starts only after the loading dialog is shown, so the dialog is
                // already on screen while loading runs.
                this.owner.activity.loadRewardedAd();
                return;
        }
    }
}
