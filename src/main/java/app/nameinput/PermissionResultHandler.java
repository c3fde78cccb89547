/*
 * Dexter multi-permission listener shared by several screens, where kind picks how the untyped
 * target is read and what runs once the check ends. Kind 0 casts target to CreateArtClickListener,
 * 1 to PickImageClickListener, 2 to ShowNameClickListener, 3 to MeaningActivity, 4 to
 * EditTextActivity, and any other value to NewEditActivity, so a mismatched pair fails with
 * ClassCastException. In every kind the all-granted and permanently-denied checks run one after
 * the other. The rationale callback always continues the request without showing anything of its
 * own.
 */
package app.nameinput;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AlertDialog;
import app.databinding.MeaningBinding;
import app.editor.GrantedSavePromptClickListener;
import app.glide.DialogCancelListener;
import prefs.PrefsHelper;
import app.settings.SettingsDialogListener;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.main.MainActivity;
import com.main.R;
import com.main.MyArtCreationActivity;
import com.main.TexttoplayActivity;
import com.main.all.DisplayActivity;
import com.lanratro.activity.MeaningActivity;
import com.fenbeTro.EditTextActivity;
import com.fendano.Subfile.Glob;
import com.fendano.activity.NewEditActivity;

import java.util.List;

public final class PermissionResultHandler implements MultiplePermissionsListener {

    /**
     * Values 0 to 4 have their own branches in onPermissionsChecked, and every other value falls
     * to the NewEditActivity branch.
     */
    public final int kind;
    /**
     * Object supplied by the caller; its required class depends on kind.
     */
    public final Object target;

    public PermissionResultHandler(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> list,
            PermissionToken token) {
        // Every kind continues the request, so the system prompt comes back with no rationale
        // screen shown first.
        switch (kind) {
            case 0:
                token.continuePermissionRequest();
                break;
            case 1:
                token.continuePermissionRequest();
                break;
            case 2:
                token.continuePermissionRequest();
                break;
            case 3:
                // These Kotlin checks throw at once if Dexter passes null.
                Intrinsics.checkNotNullParameter(list, "permissions");
                Intrinsics.checkNotNullParameter(token, "token");
                token.continuePermissionRequest();
                break;
            case 4:
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (kind) {


            case 0: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    final CreateArtClickListener listener = (CreateArtClickListener) target;
                    MainActivity activity = listener.activity;
                    activity.startActivity(new Intent(activity, MyArtCreationActivity.class));
                }

                // A permanently denied permission can no longer be asked for in-app, so the dialog
                // offers to open settings through SettingsDialogListener kind 0.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final MainActivity activity = ((CreateArtClickListener) target).activity;

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    builder.setPositiveButton("GOTO SETTINGS", new SettingsDialogListener(0, activity));
                    builder.setNegativeButton("Cancel", new DialogCancelListener(1));
                    builder.show();
                }
                break;
            }


            case 1: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        final PickImageClickListener listener = (PickImageClickListener) target;
                        // A blank or whitespace-only name sets an error on the field and stops
                        // there.
                        if (listener.activity.textInput.getText().toString().trim().isEmpty()) {
                            ((PickImageClickListener) target).activity.textInput.setError("Please Enter Name");
                        } else {
                            final TexttoplayActivity activity = ((PickImageClickListener) target).activity;
                            ((InputMethodManager)
                                    activity.getSystemService("input_method"))
                                    .hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);

                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction("android.intent.action.GET_CONTENT");
                            ((PickImageClickListener) target).activity
                                    .startActivityForResult(intent, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    // The denied case uses TexttoplayActivity's static dialog helper instead of
                    // building one here.
                    TexttoplayActivity.showPermissionDialog(((PickImageClickListener) target).activity);
                }
                break;
            }


            case 2: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        final ShowNameClickListener listener = (ShowNameClickListener) target;
                        if (listener.activity.textInput.getText().toString().trim().isEmpty()) {
                            ((ShowNameClickListener) target).activity.textInput.setError("Please Enter Name");
                        } else {
                            // The soft keyboard is hidden before leaving the screen.
                            final TexttoplayActivity activity = ((ShowNameClickListener) target).activity;
                            ((InputMethodManager)
                                    activity.getSystemService("input_method"))
                                    .hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);

                            // The name is read again and trimmed before it goes to DisplayActivity
                            // under the key real_txt.
                            String name = ((ShowNameClickListener) target).activity.textInput.getText().toString();
                            Intent intent = new Intent(((ShowNameClickListener) target).activity,
                                    DisplayActivity.class);
                            intent.putExtra("real_txt", name.trim());
                            ((ShowNameClickListener) target).activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    TexttoplayActivity.showPermissionDialog(((ShowNameClickListener) target).activity);
                }
                break;
            }


            case 3: {
                // The Kotlin null check throws if the report is null.
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MeaningActivity meaningActivity = (MeaningActivity) target;
                    MeaningBinding binding = meaningActivity.binding;
                    // An uninitialized binding throws UninitializedPropertyAccessException naming
                    // "binding".
                    if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    ConstraintLayout clTheme = binding.clTheme;
                    Intrinsics.checkNotNullExpressionValue(clTheme, "binding.clTheme");
                    // The screenshot is taken of the themed ConstraintLayout only, not of the
                    // whole window.
                    meaningActivity.saveScreenshot(clTheme);
                    Intrinsics.checkNotNullExpressionValue(
                            PictureFiles.getNewFile((MeaningActivity) target,
                                    ((MeaningActivity) target).getResources()
                                            .getString(R.string.style_create)), "getNewFile(\n            …                        )");
                }

                // Unlike the other kinds, this opens the app's system details page straight away,
                // after a toast, with a package: Uri built from this app's package name.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MeaningActivity meaningActivity = (MeaningActivity) target;
                    Toast.makeText(meaningActivity, "Please allow permission to continue app", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package",
                            ((MeaningActivity) target).getPackageName(), null));
                    ((MeaningActivity) target).startActivity(intent);
                }
                break;
            }


            case 4: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        // A true KEY_PURCHESED flag hides the premium button (8 is View.GONE)
                        // before doneLayout is saved as an image, so the button is left out of the
                        // saved picture.
                        if (PrefsHelper.getBoolean("KEY_PURCHESED", false)) {
                            ((EditTextActivity) target).premiumButton.setVisibility(8);
                            ((EditTextActivity) target).saveLayoutAsImage(((EditTextActivity) target).doneLayout);
                            // Returning here skips the denied check, which cannot be true when all
                            // permissions were granted.
                            return;
                        } else {
                            try {
                                final EditTextActivity activity = (EditTextActivity) target;
                                final Dialog dialog = new Dialog(activity);
                                // Feature 1 is Window.FEATURE_NO_TITLE, and ColorDrawable(0) makes
                                // the window background transparent so only the layout's own
                                // drawing shows.
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout._dialog_go);
                                ImageView goImage = (ImageView) dialog.findViewById(R.id.goimg);
                                ImageView cancelImage = (ImageView) dialog.findViewById(R.id.gocancel);
                                // Both images get a GrantedSavePromptClickListener built from this
                                // handler and the dialog: kind 0 on the cancel image and kind 1 on
                                // the go image.
                                cancelImage.setOnClickListener(
                                        new GrantedSavePromptClickListener(this, dialog, 0));
                                goImage.setOnClickListener(
                                        new GrantedSavePromptClickListener(this, dialog, 1));
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final EditTextActivity activity = (EditTextActivity) target;
                    activity.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    // The settings route here uses SettingsDialogListener kind 1.
                    builder.setPositiveButton("GOTO SETTINGS", new SettingsDialogListener(1, activity));
                    builder.setNegativeButton("Cancel", new DialogCancelListener(3));
                    builder.show();
                }
                break;
            }


            default: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    NewEditActivity activity = (NewEditActivity) target;
                    // Tool panels are hidden first so they do not appear in the capture.
                    activity.hideToolPanels();
                    // The bitmap matches Drawingimage's current size; createBitmap throws
                    // IllegalArgumentException if either size is 0, for example before layout.
                    Bitmap bitmap = Bitmap.createBitmap(
                            activity.Drawingimage.getWidth(),
                            activity.Drawingimage.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    activity.Drawingimage.draw(new Canvas(bitmap));
                    // The capture is also kept in the static Glob.finalbitmap, where other screens
                    // can read it after this activity finishes.
                    Glob.finalbitmap = bitmap;
                    activity.saveBitmap(bitmap);
                    activity.finish();
                }

                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    NewEditActivity activity = (NewEditActivity) target;
                    activity.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    builder.setPositiveButton("GOTO SETTINGS", new SettingsDialogListener(4, activity));
                    builder.setNegativeButton("Cancel", new DialogCancelListener(4));
                    builder.show();
                }
                break;
            }
        }
    }
}
