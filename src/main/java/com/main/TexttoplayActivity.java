/*
 * Entry screen for the text to render. The user types a name, can crop a picked image to a square,
 * and is then sent to EditTextActivity. onCreate clears the stored template text, forces the soft
 * keyboard open and hooks a KeyboardResizeHelper to layout changes. In onActivityResult, the
 * result for request 1 is passed on to uCrop, and request 69 sends the cropped file onward with
 * the typed text. searchName queries a remote endpoint when online and otherwise offers a retry
 * dialog.
 */
package com.main;

import network.ApiClient;
import network.NetworkChecker;

import base.ActivityHolder;

import keyboard.KeyboardResizeHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.glide.LinkClickListener;
import app.nameinput.DispatchCallback;
import app.nameinput.InputClickListener;
import app.nameinput.PickImageClickListener;
import app.nameinput.SettingsDialogClickListener;
import app.nameinput.ShowNameClickListener;

import com.google.android.gms.ads.AdView;
import com.fenbeTro.EditTextActivity;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AlertDialog;

import layout.GlobalLayoutListener;

import com.yalantis.ucrop.UCrop;
import prefs.PrefsHelper;

import java.io.File;

import net.idik.lib.cipher.so.CipherClient;

public class TexttoplayActivity extends ActivityHolder {
    public LinearLayout resultLayout;
    public AppCompatEditText textInput;
    public LinearLayout errorLayout;
    public ImageView clearImage;
    public ImageView nextImage;
    public ImageView backImage;

    /**
     * Both dialog buttons use SettingsDialogClickListener on the given activity, with 0 for the
     * positive button and 1 for the negative one.
     */
    public static void showPermissionDialog(TexttoplayActivity activity) {
        // getClass acts as a null check: a null activity fails here with NullPointerException
        // before any builder is created.
        activity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new SettingsDialogClickListener(activity, 0));
        builder.setNegativeButton("Cancel", new SettingsDialogClickListener(activity, 1));
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns the picked image, which then goes to uCrop.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri pickedUri = data.getData();
            // The current time is appended after the .png name, so each crop gets its own cache
            // file instead of overwriting an earlier one.
            Uri cropOutputUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png" + System.currentTimeMillis()));
            Intent cropIntent = new Intent();
            Bundle cropExtras = new Bundle();
            // UCropActivity reads its input and output URIs and its aspect settings from these
            // extras when it starts.
            cropExtras.putParcelable("com.yalantis.ucrop.InputUri", pickedUri);
            cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", cropOutputUri);
            // Equal X and Y values of 1 fix the crop to a square, and FreeStyleCrop set to false
            // below keeps the frame from being resized freely.
            float squareRatio = 1.0f;
            cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", squareRatio);
            cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", squareRatio);
            UCrop.Options cropOptions = new UCrop.Options();
            cropOptions.getOptionBundle().putBoolean("com.yalantis.ucrop.HideBottomControls", false);
            cropOptions.getOptionBundle().putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
            int cropStatusColorID = getResources().getColor(R.color.clr_crop_statusbar);
            cropOptions.getOptionBundle().putInt("com.yalantis.ucrop.StatusBarColor", cropStatusColorID);
            int cropTitleTextColorID = getResources().getColor(R.color.clr_crop_title_bar);
            cropOptions.getOptionBundle().putInt("com.yalantis.ucrop.ToolbarColor", cropTitleTextColorID);
            // The options live in their own bundle, so they are copied into cropExtras here to
            // travel in the same intent.
            cropExtras.putAll(cropOptions.getOptionBundle());
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(cropExtras);
            // Request code 69 is the one checked below, so the cropped result comes back into this
            // method under it.
            startActivityForResult(cropIntent, 69);
        }
        if (resultCode == RESULT_OK && requestCode == 69) {
            Uri output = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (output != null) {
                // The text is read when the crop returns, so it reflects whatever the field holds
                // at that moment. It travels as "str" next to the cropped image's URI string.
                String nameTxt = this.textInput.getText().toString();
                Intent editIntent = new Intent(this, EditTextActivity.class);
                editIntent.putExtra("image_uri", output.toString());
                editIntent.putExtra("str", nameTxt);
                startActivity(editIntent);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this, "Image not cropped ! Try Again !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        // clear the stored template text
        PrefsHelper.putString("TEMPLATE_STRING", "");
        AdView adViewBanner = findViewById(R.id.adView_banner);
        loadBannerAd(adViewBanner);
        textInput = findViewById(R.id.name_of_font_art);
        textInput.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        nextImage = findViewById(R.id.next_img);
        backImage = findViewById(R.id.back_img);
        resultLayout = findViewById(R.id.animation_view);
        errorLayout = findViewById(R.id.error_layout);
        clearImage = findViewById(R.id.clear_img);

        // The helper gets the first child of the window's content frame and that child's layout
        // params. Any failure, such as params that are not FrameLayout.LayoutParams, is printed
        // and the screen carries on without the helper.
        try {
            KeyboardResizeHelper resizeHelper = new KeyboardResizeHelper();
            View view = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
            resizeHelper.contentView = view;
            // Global layout callbacks only start after onCreate returns, so layoutParams is
            // already set on the helper when the listener first runs.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(4, resizeHelper));
            resizeHelper.layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both back controls use InputClickListener with this activity: 0 for back_btn and 1 for
        // backImage.
        findViewById(R.id.back_btn).setOnClickListener(new InputClickListener(this, 0));
        backImage.setOnClickListener(new InputClickListener(this, 1));
        // The view bound from clear_img is given PickImageClickListener.
        clearImage.setOnClickListener(new PickImageClickListener(this));
        nextImage.setOnClickListener(new ShowNameClickListener(this));
    }

    /**
     * When online, it requests the CipherClient search domain followed by
     * "LanraTro/SearchName.php?Name=" and the URI-encoded name; "Ann Lee", for example, is sent as
     * "Ann%20Lee". DispatchCallback gets this activity, 0 and the name before encoding.
     */
    public final void searchName(String name) {
        NetworkChecker.instance.getValue().getClass();
        if (NetworkChecker.isConnected(this)) {
            // Results are shown and the error area hidden.
            resultLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            new ApiClient().getService().getLanraTro(CipherClient.getLanraTroDomain() + "LanraTro/SearchName.php?Name=" + Uri.encode(name)).enqueue(new DispatchCallback(this, 0, name));
            // Returning here stops the offline dialog below from also appearing.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Opps");
        builder.setMessage("Please Check Your Internet !");
        builder.setCancelable(true);
        // Try Again goes through LinkClickListener with the same name and mode 1.
        builder.setPositiveButton("Try Again", new LinkClickListener(this, name, 1));
        builder.show();
    }

}
