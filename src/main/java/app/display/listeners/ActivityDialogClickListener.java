/*
 * Handles clicks on the buttons of a dialog over DisplayActivity, with the mode chosen at
 * construction picking the action. Mode 0 saves the canvas with the watermark showing. Mode 1
 * opens a loading dialog and starts a rewarded ad load. Any other mode only closes the dialog.
 */
package app.display.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.main.all.DisplayActivity;

public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final DisplayActivity activity;
    public final Dialog dialog;

    public ActivityDialogClickListener(DisplayActivity displayActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = displayActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                // Visibility 0 is View.VISIBLE. It is set before the capture call so the watermark
                // is on screen when canvasRoot is captured.
                this.activity.watermark.setVisibility(0);
                RelativeLayout canvasRoot = DisplayActivity.canvasRoot;
                this.activity.saveBitmapToGallery(DisplayActivity.captureLayout(canvasRoot, canvasRoot.getHeight(), DisplayActivity.canvasRoot.getWidth()));
                return;
            case 1:
                this.dialog.dismiss();
                // The loading dialog is stored on the activity as adLoadingDialog. Since
                // setCancelable(false) blocks the back key, it stays open until code holding that
                // field dismisses it.
                this.activity.adLoadingDialog = new Dialog(this.activity);
                this.activity.adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.activity.adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.adLoadingDialog.setCancelable(false);
                this.activity.adLoadingDialog.setContentView(2131558502);
                this.activity.adLoadingDialog.show();
                this.activity.loadRewardedAd();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
