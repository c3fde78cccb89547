/*
 * Reacts to the result of a multi-permission request made through Dexter for DisplayActivity. In
 * mode 0, once every permission is granted, it takes stickers out of edit mode. It then either
 * saves the canvas at once, when the KEY_PURCHESED preference is true, or shows a choice dialog
 * whose buttons are DialogButtonClickListener instances pointing back here. In both modes, the
 * activity's permission dialog appears when any permission is permanently denied.
 */
package app.display.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapter.StickerAdapter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.main.all.DisplayActivity;

import java.util.List;

import prefs.PrefsHelper;

/**
 * Mode 0 runs the save flow; other modes call DisplayActivity.createFontFolder once all
 * permissions are granted.
 */
public final class PermissionsCheckListener implements MultiplePermissionsListener {
    /**
     * Chooses the branch in onPermissionsChecked; the rationale callback behaves the same for
     * every mode.
     */
    public final int mode;
    public final DisplayActivity activity;

    public PermissionsCheckListener(DisplayActivity displayActivity, int mode) {
        this.mode = mode;
        this.activity = displayActivity;
    }

    /**
     * Every mode continues the request without showing a rationale of its own.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.mode;
        Dialog dialog;
        DisplayActivity displayActivity = this.activity;
        switch (i) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        // Edit mode is switched off on the current sticker and the active photo
                        // sticker, and borders are cleared, so the canvas is captured outside edit
                        // mode.
                        if (StickerAdapter.currentSticker != null) {
                            StickerAdapter.currentSticker.setInEdit(false);
                        }
                        if (displayActivity.activePhotoSticker != null) {
                            displayActivity.activePhotoSticker.setInEdit(false);
                        }
                        displayActivity.clearBorders();
                        displayActivity.showPanel(displayActivity.rootPanel);
                        // Visibility 8 is View.GONE. When the preference is true, the watermark is
                        // hidden and the canvas is saved at once, returning before the dialog and
                        // the denial check. With every permission granted, none is permanently
                        // denied, so that check would do nothing there.
                        if (PrefsHelper.getBoolean("KEY_PURCHESED", false)) {
                            displayActivity.watermark.setVisibility(8);
                            RelativeLayout canvasRoot = DisplayActivity.canvasRoot;
                            displayActivity.saveBitmapToGallery(DisplayActivity.captureLayout(canvasRoot, canvasRoot.getHeight(), DisplayActivity.canvasRoot.getWidth()));
                            return;
                        }
                        try {
                            dialog = new Dialog(displayActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Unlike the loading dialog that its second button opens, this dialog
                            // can be cancelled, and cancelling it saves nothing.
                            dialog.setCancelable(true);
                            dialog.setContentView(2131558590);
                            ImageView adButton = (ImageView) dialog.findViewById(2131362074);
                            ((ImageView) dialog.findViewById(2131362073)).setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
                            adButton.setOnClickListener(new DialogButtonClickListener(this, dialog, 1));
                            dialog.show();
                        } catch (Exception e) {
                            // A failure while building the dialog is only printed, so no dialog
                            // appears and nothing is saved.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This check also runs when not every permission was granted. It shows the
                // activity's permission dialog for any permanent denial.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    DisplayActivity.showPermissionDialog(displayActivity);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // Runs only when every permission is granted; a permanent denial still falls
                    // through to the dialog below.
                    DisplayActivity.createFontFolder();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    DisplayActivity.showPermissionDialog(displayActivity);
                    return;
                }
                return;
        }
    }
}
