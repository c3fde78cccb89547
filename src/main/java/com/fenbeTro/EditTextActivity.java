/*
 * Runs a photo editing screen: it binds the editor views and tab listeners, loads a banner ad, and
 * at once opens MultiImageTextActivity with the passed text and image, waiting for its result
 * under request code 101. When that screen returns, a CollageStickerRunnable is posted on the
 * canvas. An image returned under request code 1 goes through a square UCrop step under code 69,
 * and the cropped bitmap is loaded by Glide into an ActivityBitmapTarget. addStickerImage fits a
 * bitmap to the canvas size and adds it as the one StickerView2 in edit mode, and
 * saveLayoutAsImage writes a view to a JPEG and opens SaveActivity. Some views are static so other
 * classes can reach them, and onDestroy clears them only while they still belong to this instance.
 */
package com.fenbeTro;

import base.ActivityHolder;

import com.google.android.gms.ads.AdRequest;
import com.main.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.main.SaveActivity;
import com.fenbeTro.xiaopo.flying.logoSticker.StickerView;
import com.yalantis.ucrop.UCropActivity;

import app.display.listeners.AdCallbackHandler;

import sticker.StickerView2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.editor.ActivityBitmapTarget;
import app.editor.BlurSeekBarListener;
import app.editor.EditorMenuClickListener;
import app.editor.ImagePickClickListener;
import app.editor.ImageState;

@SuppressLint({"WrongConstant"})
public class EditTextActivity extends ActivityHolder {
    // Raw static list, recreated in each onCreate, that gets every StickerView2 added by
    // addStickerImage; it is set to null in onDestroy, so it must not be used after this editor is
    // gone.
    public static ArrayList stickerViews;
    // Static handle to this layout's right_image_view, bound in onCreate; deselectSticker
    // dereferences it without a null check, so it needs a live editor.
    public static StickerView currentStickerView;
    public static FrameLayout containerLayout;
    public static FrameLayout stickerFrame;
    public static FrameLayout frameLayout;
    public RelativeLayout canvasLayout;
    public ConstraintLayout doneLayout;
    public ImageView premiumButton;
    public TextView photoTab;
    public TextView blurTab;
    public TextView filterTab;
    public TextView stickerTab;
    public TextView backgroundsTab;
    public TextView tintTab;
    public TextView addTextTab;
    public TextView patternTab;
    public TextView frameTab;
    public TextView saveTab;
    public RecyclerView itemList;
    public RecyclerView filterList;
    public RecyclerView styleList;
    public SeekBar seekBar;
    public ImageView backgroundImageView;
    public ImageView frameImageView;
    public int tintColor;
    public Bitmap sourceBitmap;
    public String imagePath;
    // Holds "no" until changed elsewhere; loadRewardedAd resets it and saveLayoutAsImage forwards
    // whatever value it holds to SaveActivity.
    public String rewardedAdsFlag = "no";
    public FrameLayout stickerContainer;
    public Dialog progressDialog;
    // The sticker currently in edit mode, or null before the first addStickerImage;
    // addStickerImage keeps at most one StickerView2 in edit mode at a time.
    public StickerView2 currentEditView;
    public ImageView closeButton;
    // Receives the cropped image's Uri and file path when a crop succeeds in onActivityResult.
    public ImageState imageState;

    // Remove sticker view outline when clicking outside
    public final void deselectSticker() {
        StickerView stickerView = currentStickerView;
        // Turning off both icons and border and then invalidating makes the sticker redraw without
        // its selection outline.
        stickerView.showIcons = false;
        stickerView.showBorder = false;
        stickerView.invalidate();
        StickerView2 editView = currentEditView;
        // Null until a sticker has been added, so the check is needed on a fresh editor.
        if (editView != null) {
            editView.setInEdit(false);
        }
        hideStyleList();
    }

    // Show selected sticker view and hide others
    public final void showOnlyPanel(View selectedView) {
        try {
            // Passing null leaves every panel hidden.
            seekBar.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            itemList.setVisibility(View.GONE);
            styleList.setVisibility(View.GONE);

            if (selectedView != null) {
                selectedView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception, such as a list field still unbound before onCreate, is only logged
            // and the panels keep whatever state they reached.
            e.printStackTrace();
        }
    }

    // Save canvas content as an image file
    public final void saveLayoutAsImage(ConstraintLayout canvas) {
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File outputDir = new File(dir, getResources().getString(R.string.app_name));
            // The millisecond timestamp gives each save its own name, so earlier images are not
            // overwritten.
            String imagePath = outputDir + "/IMG_" + System.currentTimeMillis() + ".jpg";
            outputDir.mkdirs();
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Convert canvas content to bitmap
            canvas.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before caching is turned off, so the
            // saved image does not depend on the cache after it is released.
            Bitmap bitmap = Bitmap.createBitmap(canvas.getDrawingCache());
            canvas.setDrawingCacheEnabled(false);

            // Save bitmap to file
            FileOutputStream fos = new FileOutputStream(imagePath);
            // JPEG at quality 100. Any failure in this method is logged and shown, and SaveActivity is
            // not opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Scan file to refresh gallery
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(imagePath));
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            // Open save activity
            Intent saveActivityIntent = new Intent(this, SaveActivity.class);
            saveActivityIntent.putExtra("picture_path", imagePath);
            // The extra key is spelled "rewarededAdsShow", and SaveActivity must read that exact
            // spelling.
            saveActivityIntent.putExtra("rewarededAdsShow", rewardedAdsFlag);
            startActivity(saveActivityIntent);
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved ! Try Again !", Toast.LENGTH_SHORT).show();
        }
    }

    // Handle activity results
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image is sent on to the square crop screen instead of being used directly.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Handle crop result
            Uri imageUri = data.getData();
            // The timestamp follows ".png" in the name, so each crop writes to a new file in the
            // cache directory.
            Uri outputUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png" + System.currentTimeMillis()));

            Intent cropIntent = new Intent();
            Bundle options = new Bundle();
            options.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
            options.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            // An aspect ratio of 1 by 1 together with FreeStyleCrop set to false keeps the crop
            // frame square.
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);

            Bundle extraOptions = new Bundle();
            extraOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
            extraOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
            int statusBarColor = getResources().getColor(R.color.black_transp);
            extraOptions.putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor);
            int toolbarColor = getResources().getColor(R.color.white_overlay);
            extraOptions.putInt("com.yalantis.ucrop.ToolbarColor", toolbarColor);

            // Both bundles are merged and sent to UCropActivity as one set of extras.
            options.putAll(extraOptions);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(options);
            // Code 69 is what the crop branch below checks for when UCropActivity returns.
            startActivityForResult(cropIntent, 69);
        }

        if (resultCode == RESULT_OK && requestCode == 69) {
            // Handle crop output
            Uri croppedUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (croppedUri != null) {
                // Update image state
                imageState.uri = croppedUri;
                imageState.path = croppedUri.getPath();

                // Load cropped image
                RequestBuilder requestBuilder = Glide.with(this).asBitmap().load(croppedUri);
                // Loading is asynchronous: Glide delivers the decoded bitmap to
                // ActivityBitmapTarget later, not before this method returns.
                requestBuilder.into(new ActivityBitmapTarget(this));
            }
        } else if (resultCode == 96) {
            // Handle crop error
            Throwable error = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this, "Image not cropped ! Try Again !", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 101) {
            // Returned from the text screen
            canvasLayout.post(new CollageStickerRunnable(28, this));
        }
    }

    // Initialize activity
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        // The banner ad is loaded before any views are bound.
        ActivityHolder.loadBannerAd((AdView) findViewById(R.id.adView));

        // Each new editor replaces the shared static list, so stickers from an earlier instance
        // are no longer tracked here.
        stickerViews = new ArrayList();
        this.imageState = new ImageState();
        this.premiumButton = (ImageView) findViewById(R.id.backBtn);
        this.photoTab = (TextView) findViewById(R.id.tab_font);
        this.blurTab = (TextView) findViewById(R.id.tab_color);
        this.filterTab = (TextView) findViewById(R.id.tab_align);
        this.stickerTab = (TextView) findViewById(R.id.tab_shadow);
        this.backgroundsTab = (TextView) findViewById(R.id.tab_spacing);
        this.tintTab = (TextView) findViewById(R.id.tab_style);
        this.addTextTab = (TextView) findViewById(R.id.tab_background);
        this.patternTab = (TextView) findViewById(R.id.tab_outline);
        this.frameTab = (TextView) findViewById(R.id.tab_opacity);

        this.canvasLayout = (RelativeLayout) findViewById(R.id.canvas);
        this.stickerContainer = (FrameLayout) findViewById(R.id.fl_container);
        this.doneLayout = (ConstraintLayout) findViewById(R.id.r_done);
        this.backgroundImageView = (ImageView) findViewById(R.id.img_bg);
        this.frameImageView = (ImageView) findViewById(R.id.img_preview);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.itemList = (RecyclerView) findViewById(R.id.fontList);
        this.filterList = (RecyclerView) findViewById(R.id.colorList);
        this.styleList = (RecyclerView) findViewById(R.id.styleList);

        containerLayout = (FrameLayout) findViewById(R.id.container);
        this.closeButton = (ImageView) findViewById(R.id.img_rotate);
        this.saveTab = (TextView) findViewById(R.id.tab_text);

        // Both lists scroll horizontally; the filter list gets no layout manager in this method.
        this.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.styleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        currentStickerView = (StickerView) findViewById(R.id.right_image_view);

        Intent intent = getIntent();
        // The launching intent must carry an "image_uri" string extra, since getExtras() and the
        // parsed value are used without a check.
        Uri imageUri = Uri.parse(intent.getExtras().getString("image_uri"));
        String textContent = intent.getStringExtra("str");

        Glide.with(this)
                .load(R.drawable.splash_bg)
                .into(this.backgroundImageView);

        // Set editor buttons
        this.premiumButton.setOnClickListener(new EditorMenuClickListener(this, 0));
        this.doneLayout.setOnClickListener(new ImagePickClickListener(this, 0));
        this.closeButton.setOnClickListener(new EditorMenuClickListener(this, 2));
        this.photoTab.setOnClickListener(new ImagePickClickListener(this, 1));
        this.blurTab.setOnClickListener(new EditorMenuClickListener(this, 3));
        this.seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.filterTab.setOnClickListener(new EditorMenuClickListener(this, 4));
        this.stickerTab.setOnClickListener(new EditorMenuClickListener(this, 5));
        this.backgroundsTab.setOnClickListener(new EditorMenuClickListener(this, 6));
        this.tintTab.setOnClickListener(new EditorMenuClickListener(this, 7));
        this.addTextTab.setOnClickListener(new EditorMenuClickListener(this, 8));
        this.patternTab.setOnClickListener(new EditorMenuClickListener(this, 9));
        this.frameTab.setOnClickListener(new EditorMenuClickListener(this, 10));
        this.saveTab.setOnClickListener(new EditorMenuClickListener(this, 1));

        // Open the text screen with the passed text and image
        Intent startIntent = new Intent(this, MultiImageTextActivity.class);
        startIntent.putExtra("isStart", true);
        startIntent.putExtra("nameStr", textContent);
        startIntent.putExtra("picurl", imageUri.toString());
        // The result comes back under request code 101.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(startIntent, 101);
    }

    // Let go of the static views once this editor is gone, unless a newer editor has set its own
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static view is compared by reference with this activity's own view; if a newer
        // editor's onCreate has reassigned it, the check fails and that editor's statics are left
        // alone.
        if (currentStickerView == findViewById(R.id.right_image_view)) {
            stickerViews = null;
            currentStickerView = null;
            containerLayout = null;
        }
    }

    // Add image as sticker
    public final void addStickerImage(Bitmap image) {
        StickerView2 stickerView = new StickerView2(this);
        stickerView.setPadding(20, 20, 20, 20);

        int canvasWidth = this.canvasLayout.getWidth();
        int canvasHeight = this.canvasLayout.getHeight();
        // An ARGB_8888 bitmap matching the canvas size is drawn into, so the sticker always starts
        // canvas-sized, with transparent margins around the image.
        Bitmap canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);

        float imageWidth = image.getWidth();
        float imageHeight = image.getHeight();

        Canvas canvas = new Canvas(canvasBitmap);

        // Fit image within canvas
        float scale = (float) canvasWidth / imageWidth;
        float xTranslation = 0.0f;
        float yTranslation = (canvasHeight - (imageHeight * scale)) / 2.0F;

        // Adjust if image is taller than canvas
        if (yTranslation < 0.0f) {
            scale = (float) canvasHeight / imageHeight;
            xTranslation = (canvasWidth - (imageWidth * scale)) / 2.0F;
            yTranslation = 0.0f;
        }

        Matrix matrix = new Matrix();
        matrix.postTranslate(xTranslation, yTranslation);
        Log.d("translation", "xTranslation :" + xTranslation + " yTranslation :" + yTranslation);
        // preScale after postTranslate makes the matrix scale each point first and then translate
        // it, so the offsets above are in canvas pixels.
        matrix.preScale(scale, scale);

        Paint paint = new Paint();
        // Bitmap filtering smooths the result when the image is scaled up or down.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(image, matrix, paint);

        stickerView.setBitmap(canvasBitmap);
        stickerView.setOperationListener(new StickerOperationListener(this, stickerView, 0));

        // Add to canvas and track
        this.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(this.canvasLayout.getWidth() - 10, this.canvasLayout.getHeight() - 10));
        stickerViews.add(stickerView);

        // The previous sticker leaves edit mode so only the new one shows as being edited.
        if (this.currentEditView != null) {
            this.currentEditView.setInEdit(false);
        }

        this.currentEditView = stickerView;
        stickerView.setInEdit(true);
    }

    // Reset the rewarded flag and load an ad
    public final void loadRewardedAd() {
        this.rewardedAdsFlag = "no";
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The ad unit id comes from the ADMOB_PUBLISHER_ID string resource, and the result goes to
        // an AdCallbackHandler built with this activity and 1.
        RewardedAd.load(this,
                getResources().getString(R.string.ADMOB_PUBLISHER_ID),
                adRequest,
                new AdCallbackHandler(this, 1));
    }

    // Hide style list
    public final void hideStyleList() {
        try {
            // A failure, such as styleList still unbound, is logged and otherwise ignored.
            styleList.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
