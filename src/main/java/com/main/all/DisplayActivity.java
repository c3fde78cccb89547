/*
 * An image editor screen where the user lays text stickers and photo stickers over a background
 * and frame on a canvas, then saves the result as a PNG and opens SaveActivity. onCreate binds
 * every view, attaches listener objects that pick their action from an int code, restores a
 * template stored in preferences and can add a starting text taken from the "real_txt" intent
 * extra. Tool panels are switched through showPanel, which hides them all and shows one; back
 * closes the open panel by clicking that panel's close button. Photos come back through request
 * codes 1 and 2, are cropped by UCropActivity under code 69, and handleCropResult routes the
 * cropped bitmap by pickMode. The static lists and canvasRoot, along with currentTextSticker,
 * which touches and additions set, are the state that the listener classes and these methods
 * share.
 */
package com.main.all;

import android.view.Window;
import android.content.Context;
import base.ActivityHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.glide.DialogCancelListener;

import storage.FileUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ColorTabPagerAdapter;
import app.adapter.RecentGradientAdapter;
import app.adapter.StickerAdapter;
import app.adapter.StickerPagerAdapter;
import app.adapter.SolidColorAdapter;

import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.main.CustomSeekBar;
import com.main.SaveActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralvivik.TemplateNamePojo;
import com.ralvivik.TemplatePojo;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.solvebex.GuidelineImageView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.display.listeners.ActivityDialogClickListener;
import app.display.listeners.ColorSelectListener;
import app.display.listeners.OpenSettingsListener;
import app.display.listeners.ColorPickerListener;
import app.display.listeners.ColorPickerHandler;
import app.display.listeners.MenuClickListener;
import app.display.listeners.DisplayActionClickListener;
import app.display.listeners.DialogDismissKeyboardListener;
import app.display.listeners.KeyboardHideOnCancelListener;
import app.display.listeners.PanelClickListener;
import app.display.listeners.ProgressChangeListener;
import app.display.listeners.ActivityTouchListener;
import app.display.listeners.EditorCallbacks;
import app.display.listeners.PermissionsCheckListener;
import app.display.listeners.AdCallbackHandler;
import app.display.listeners.TemplateItemRunnable;
import app.display.listeners.NameBitmapTarget;
import app.display.listeners.TextInputConfirmListener;
import app.display.listeners.ToolClickListener;

import ui.DelayedTask;
import androidx.appcompat.app.AlertDialog;

import prefs.PrefsHelper;

import sticker.StickerView2;

import util.MathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import textsticker.TextInfo;
import textsticker.TextStickerListener;
import textsticker.TextSticker;

/**
 * Raw ints are passed where the framework expects named constants. setVisibility gets 0 (VISIBLE),
 * 4 (INVISIBLE) and 8 (GONE) in places. The suppression keeps lint
 * quiet about those literals.
 */
@SuppressLint({"WrongConstant"})
public class DisplayActivity extends ActivityHolder implements TextStickerListener {
    // Static, so listener classes reach it without an activity reference; onCreate replaces it
    // with a new empty list each time the activity is created.
    public static ArrayList stickerList;
    // Every new photo sticker made by addSticker is appended here; onCreate resets it to a new
    // empty list.
    public static ArrayList photoStickerList;
    // Static root of the composed image, assigned in onCreate; loadTemplate posts to it, and it
    // receives the activity's touch listener and a click listener.
    public static RelativeLayout canvasRoot;
    // Read once by DialogCancelListener as a class marker; nothing fills it.
    public static ArrayList items;
    // The watermark inside canvasRoot (shown for a free save), and two views shown or hidden after
    // colour picks.
    public View watermark;
    public View colorPanel;
    public View selectedColorLayout;
    public LinearLayout textColorTool;
    public ImageView fontsIcon;
    public TextView patternToolLabel;
    public int selectedGradientStop;
    public LinearLayout backgroundTool;
    public RecyclerView fontList;
    public TextView textColorToolLabel;
    public LinearLayout styleLayout;
    public LinearLayout lowerControlsLayout;
    public TextView fontsTitle;
    public ImageView premiumButton;
    public LinearLayout stickerColorPanel;
    public LinearLayout flippedOpacityRow;
    public TextView fontsHint;
    public ImageView addTextToolIcon;
    public LinearLayout backgroundColorPanel;
    public SeekBar rotationXSeekBar;
    public LinearLayout framesPanel;
    public ImageView backgroundToolIcon;
    public StringBuffer customMultiColor;
    public SeekBar rotationYSeekBar;
    public ImageView framesCloseButton;
    public ImageView photoToolIcon;
    public ColorTabPagerAdapter textColorPagerAdapter;
    public SeekBar textOpacitySeekBar;
    public RecyclerView frameList;
    public ImageView framesToolIcon;
    public SeekBar flippedOpacitySeekBar;
    public TextView framesTitle;
    public ImageView fontsToolIcon;
    public SeekBar shadowDownSeekBar;
    public TextView framesHint;
    public ImageView stickersToolIcon;
    public Dialog loadingDialog;
    public SeekBar shadowUpSeekBar;
    public ImageView distanceCloseButton;
    public TextView addTextToolLabel;
    public ImageView stickerOpacityButton;
    public SeekBar distanceSeekBar;
    public TextView distanceTitle;
    public TextView backgroundToolLabel;
    public ImageView backgroundColorButton;
    public CustomSeekBar shadowXSeekBar;
    public TextView distanceHint;
    public TextView photoToolLabel;
    public int customBackgroundColor;
    public ImageView flipButton;
    public LinearLayout rotationPanel;
    public TextView framesToolLabel;
    public LinearLayout stickerOpacityPanel;
    public ImageView backButton;
    public ScrollView scrollView;
    public TextView fontsToolLabel;
    public ImageView stickersCloseButton;
    public ImageView shadowOptionsCloseButton;
    public TextView stickersToolLabel;
    public GuidelineImageView guideline;
    public ImageView stickerColorButton;
    public TextView shadowOptionsTitle;
    public RecyclerView recentStickerColorList;
    public ImageView stickerColorPickerDoneButton;
    public TextView shadowOptionsHint;
    public LinearLayout shadowToolLayout;
    public RecyclerView stickerColorList;
    public View stickersPanel;
    public View gradientsPanel;
    public SeekBar shadowBlurSeekBar;
    public RecyclerView recentBackgroundColorList;
    public SmartTabLayout stickerTabs;
    public View gradientEditorPanel;
    public TextView shadowBlurLabel;
    public RecyclerView backgroundColorList;
    public ViewPager stickerPager;
    public ImageView gradientsCloseButton;
    public CardView stickerColorCard;
    public View recentStickerColorsDivider;
    public TextView stickersTitle;
    public ImageView twoStopsButton;
    public BrightnessSlideBar stickerColorBrightness;
    public View recentBackgroundColorsDivider;
    public TextView stickersHint;
    public ImageView gradientEditorDoneButton;
    public ColorPickerView stickerColorPicker;
    public LinearLayout recentStickerColorsRow;
    public TextView stickerColorPickerTitle;
    public ImageView threeStopsButton;
    public LinearLayout recentBackgroundColorsRow;
    public FrameLayout canvasLayout;
    public TextView stickerColorPickerHint;
    public TextView gradientsTitle;
    public ImageView backgroundImage;
    public LinearLayout stickerColorPickerPanel;
    public TextView gradientsHint;
    public View recentGradientsDivider;
    public ImageView patternToolIcon;
    public ImageView backgroundCloseButton;
    public TextView gradientEditorTitle;
    public ImageView textDoneButton;
    public ImageView stickerColorCloseButton;
    public ImageView textColorToolIcon;
    public ImageView backgroundPhotoButton;
    public TextView gradientEditorHint;
    public FrameLayout gradientFrame1;
    public ImageView backgroundColorCloseButton;
    public ImageView frameImage;
    public View backgroundImagesPanel;
    public RecyclerView gradientPresetList;
    public FrameLayout gradientFrame2;
    public SeekBar stickerOpacitySeekBar;
    // The photo sticker most recently added by addSticker; addSticker takes the previous one out
    // of edit mode before replacing it, and onTouchDown takes it out of edit mode when a text
    // sticker is touched.
    public StickerView2 activePhotoSticker;
    public ViewPager backgroundPager;
    public RecyclerView recentGradientList;
    public FrameLayout gradientFrame3;
    public TextView backgroundTitle;
    public CardView gradientCard1;
    public TextView backgroundHint;
    public CardView gradientCard2;
    public ImageView textColorCloseButton;
    public CardView gradientCard3;
    public ImageView colorPickerDoneButton;
    public LinearLayout recentGradientsRow;
    public BrightnessSlideBar gradientBrightness;
    public TextView textOpacityLabel;
    public View textColorPanel;
    public LinearLayout multiColorEditorPanel;
    public ColorPickerView gradientColorPicker;
    public TextView flippedOpacityLabel;
    public SmartTabLayout textColorTabs;
    public ImageView multiColorEditorDoneButton;
    public TextView shadowXLabel;
    public ViewPager textColorPager;
    public FrameLayout multiColorFrame1;
    // Set from the crop result's output URI extra in handleCropResult; null when the result
    // carried none.
    public Uri outputUri;
    public LinearLayout colorPickerPanel;
    public FrameLayout multiColorFrame2;
    // The bitmap decoded from outputUri, kept after use; handleCropResult overwrites it on every
    // successful read.
    public Bitmap selectedBitmap;
    public CardView colorPickerCard;
    public FrameLayout multiColorFrame3;
    public LinearLayout shadowColorPanel;
    public TextView saveButton;
    public BrightnessSlideBar colorPickerBrightness;
    public FrameLayout multiColorFrame4;
    public ImageView shadowColorDoneButton;
    public LinearLayout photoTool;
    public ColorPickerView colorPickerView;
    public FrameLayout multiColorFrame5;
    public CardView shadowColorCard;
    public LinearLayout shadowTool;
    public TextView textColorTitle;
    public CardView multiColorCard1;
    public BrightnessSlideBar shadowColorBrightness;
    public LinearLayout shadowOptionsPanel;
    public TextView textColorHint;
    public CardView multiColorCard2;
    public ColorPickerView shadowColorPicker;
    public LinearLayout distanceTool;
    public TextView colorPickerTitle;
    public CardView multiColorCard3;
    public TextView shadowColorTitle;
    public LinearLayout framesTool;
    public TextView colorPickerHint;
    public CardView multiColorCard4;
    public TextView shadowColorHint;
    public LinearLayout patternTool;
    public LinearLayout patternPanel;
    public CardView multiColorCard5;
    public CardView shadowColorButton;
    public LinearLayout textOptionsPanel;
    public ImageView patternCloseButton;
    public BrightnessSlideBar multiColorEditorBrightness;
    public TextView shadowUpLabel;
    public LinearLayout distancePanel;
    public ImageView patternPhotoButton;
    public ColorPickerView multiColorEditorPicker;
    public TextView shadowDownLabel;
    public LinearLayout distanceToolLayout;
    public RecyclerView patternList;
    public TextView multiColorEditorTitle;
    public TextView rotationXLabel;
    public LinearLayout addTextTool;
    public TextView patternPanelTitle;
    public TextView multiColorEditorHint;
    public TextView rotationYLabel;
    public LinearLayout stickersTool;
    public TextView patternPanelHint;
    public LinearLayout instagramButton;
    public TextView distanceLabel;
    public LinearLayout gradientTool;
    public LinearLayout fontsPanel;
    public LinearLayout rootPanel;
    public LinearLayout fontsTool;
    public ImageView fontsCloseButton;
    public Dialog adLoadingDialog;
    public String customGradient;
    // Mirrors whether the selected text sticker's flipped copy is visible, as read in onTouchDown.
    public boolean flippedTextShown = true;
    // Decides where a pickMode "2" crop result goes: true turns it into a pattern shader on
    // currentTextSticker, false loads it into backgroundImage.
    public Boolean cropToTextPattern = Boolean.FALSE;
    // "1" routes the next crop result to addSticker and "2" routes it to the pattern or background
    // path. Any other value, including the initial empty string, makes handleCropResult ignore the
    // bitmap.
    public String pickMode = "";
    // Null until a text sticker is touched or added. resetTextShader and showEditTextDialog
    // dereference it, and so does the pattern branch of handleCropResult.
    public TextSticker currentTextSticker = null;
    // The three stops of the custom gradient; -1 is opaque white.
    public int gradientColor3 = -1;
    public int gradientColor2 = -1;
    public int gradientColor1 = -1;
    // One entry per multi-colour slot, the same count as the five multiColorFrame and
    // multiColorCard views.
    public final String[] multiColorSlots = {"", "", "", "", ""};
    public final ArrayList<String> recentGradients = new ArrayList<>();
    // Backs the recent-gradient list; populateRecentGradients hands this very list object to its
    // adapter.
    public ArrayList<String> savedGradients = new ArrayList<>();
    public int pendingFontDownloads = 0;
    // Passed to SaveActivity under the "rewarededAdsShow" extra; loadRewardedAd resets it to "no"
    // before each load.
    public String rewardAdState = "no";
    public boolean hasShadowOffset = false;
    public int shadowColor = -8355712;
    public int stickerColor = 0;
    public final HashSet missingFonts = new HashSet<>();
    // Attached to canvasRoot as the last step of onCreate, so touches on the canvas only reach it
    // once all views are bound.
    public final ActivityTouchListener touchListener = new ActivityTouchListener(this);
    // Backs the recent sticker colour list shown by populateRecentStickerColors.
    public ArrayList<String> savedStickerColors = new ArrayList<>();
    public final ArrayList<Integer> recentBackgroundColors = new ArrayList<>();
    // Backs the recent background colour list shown by populateRecentBackgroundColors.
    public ArrayList<String> savedBackgroundColors = new ArrayList<>();
    public final ArrayList<Integer> recentStickerColors = new ArrayList<>();

    // Makes the font directory and any missing parents. An existing directory is left alone, and
    // any exception is printed and swallowed, so callers get no failure signal.
    public static void createFontFolder() {
        try {
            // The path comes from FileUtils; isFontDownloaded and addTextSticker read fonts from
            // this same directory.
            File file = new File(FileUtils.getFontDirectory());
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renders the layout, including its background, into a bitmap of the given size.
    public static Bitmap captureLayout(RelativeLayout view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // The background drawable is painted onto the canvas first, so view.draw paints the
        // children over it; a view with no background leaves those pixels transparent in the
        // ARGB_8888 bitmap.
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }

    // Static, taking the activity as an argument so that listener classes can show it; the
    // positive button goes through OpenSettingsListener and the negative through
    // DialogCancelListener with code 2.
    public static void showPermissionDialog(DisplayActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new OpenSettingsListener(activity));
        builder.setNegativeButton("Cancel", new DialogCancelListener(2));
        builder.show();
    }

    // On API 33 and above the two legacy storage permissions are not requested, and the font
    // folder is created at once. Below that, Dexter asks for both permissions, and
    // PermissionsCheckListener with code 1 handles the outcome.
    public final void checkStoragePermissions() {

        if (Build.VERSION.SDK_INT >= 33) {


            createFontFolder();


        } else
            Dexter.withActivity(this).withPermissions(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            ).withListener(new PermissionsCheckListener(this, 1)).withErrorListener(new EditorCallbacks(5, this)).onSameThread().check();
    }

    // A font counts as downloaded when a file of that exact name exists in the font directory; for
    // "a.otf" the path checked is the font directory followed by "/a.otf". If the check throws, a
    // toast is shown and false is returned.
    public final boolean isFontDownloaded(String fontName) {
        try {
            return new File(FileUtils.getFontDirectory() + "/" + fontName).exists();
        } catch (Exception e) {
            Toast.makeText(this, "Font Not Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
    }

    // Starts a new rewarded-ad load each time it is called; nothing here waits for the result.
    public final void loadRewardedAd() {
        // Cleared first, so the next save reports no reward until AdCallbackHandler's reward listener changes it.
        this.rewardAdState = "no";

        AdRequest.Builder requestConfig = new AdRequest.Builder();
        // A plain request with no extra targeting; it is built once and passed straight to the
        // load call.
        AdRequest request = requestConfig.build();
        // AdCallbackHandler receives the load result. The ad unit id comes from a string resource.
        RewardedAd.load(this, getResources().getString(2131951647), request, new AdCallbackHandler(this, 0));
    }

    // The colour listener is set inside try so a failure there still lets the brightness bar be
    // set up. The bar starts at full brightness (1.0) before it is attached. The lifecycle owner
    // ties the picker to this activity's lifecycle.
    public final void setupGradientPicker() {
        try {
            this.gradientColorPicker.setColorListener(new ColorPickerListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.gradientBrightness.setSelectorPosition(1.0f);
        this.gradientColorPicker.attachBrightnessSlider(this.gradientBrightness);
        this.gradientColorPicker.setLifecycleOwner(this);
    }

    // Each call installs a new ColorSelectListener bound to the given card and colour index. Picks
    // from the shared multi-colour picker therefore go only to the slot set up most recently. Any
    // failure is printed and leaves the previous listener in place.
    public final void setupMultiColorPicker(CardView cardView, int color) {

        try {
            this.multiColorEditorPicker.setColorListener(new ColorSelectListener(this, color, cardView));
            this.multiColorEditorBrightness.setSelectorPosition(1.0f);
            this.multiColorEditorPicker.attachBrightnessSlider(this.multiColorEditorBrightness);
            this.multiColorEditorPicker.setLifecycleOwner(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The template lives as JSON under the "TEMPLATE_STRING" preference; an empty string means no
    // template, and nothing changes.
    public final void loadTemplate() {
        String prefString = PrefsHelper.getString("TEMPLATE_STRING", "");
        if (!prefString.isEmpty()) {
            // Gson builds the object from the type given by TemplateTypeToken; a parse error
            // propagates to the try in onCreate.
            TemplatePojo template = (TemplatePojo) new Gson().fromJson(prefString, new TemplateTypeToken().getType());
            // Image URLs are the "KEY_AS" preference prefix plus a folder ("background/",
            // "frames/") plus the file name stored in the template.
            if (!template.getBackground().isEmpty()) {
                com.bumptech.glide.Glide.with(this)
                        .load(PrefsHelper.getString("KEY_AS", "") + "background/" + template.getBackground()).into(this.backgroundImage);
            }
            // A non-zero colour clears the image drawable and paints the ImageView's background
            // colour instead; zero keeps whatever image was requested above.
            if (template.getBackgroundColor() != 0) {
                this.backgroundImage.setImageDrawable(null);
                this.backgroundImage.setBackgroundColor(template.getBackgroundColor());
            }
            if (!template.getFrame().isEmpty()) {

                com.bumptech.glide.Glide.with(this)
                        .load(PrefsHelper.getString("KEY_AS", "") + "frames/" + template.getFrame()).into(this.frameImage);
            }
            // The text and sticker items are applied through a task posted to canvasRoot. It runs
            // after onCreate returns, which is why it is not called inline here.
            canvasRoot.post(new DelayedTask(this, 10, template));
        }
    }

    // Reads UCrop's output URI extra; an intent without it leaves outputUri null, and the method
    // returns without doing anything, which is what happens for the pick intents of codes 1 and 2.
    public final void handleCropResult(Intent intent) {
        this.outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Uri uri = this.outputUri;
        if (uri != null) {
            try {
                // If reading fails, the exception is printed and nothing is applied: the
                // previous selectedBitmap is not used again.
                this.selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // a picture that does not decode is not applied either
            if (this.selectedBitmap == null) {
                return;
            }
            // Mode "1" (set for request code 1) places the crop on the canvas as a photo sticker.
            if (this.pickMode.equals("1")) {
                addSticker(this.selectedBitmap);
                return;
            }
            if (this.pickMode.equals("2")) {
                // The shader is reset first so the pattern starts from plain text. shaderMode 1
                // with placeholderBitmap selects the bitmap pattern, which is then applied to both
                // the flipped shadow and the real text.
                if (this.cropToTextPattern.booleanValue()) {
                    resetTextShader();
                    TextSticker textSticker = this.currentTextSticker;
                    Bitmap bitmap = this.selectedBitmap;
                    textSticker.shaderMode = 1;
                    textSticker.placeholderBitmap = bitmap;
                    textSticker.setFlippedShadowShader(true);
                    textSticker.setRealTextShader(true);


                } else {
                    // Glide loads the bitmap into backgroundImage asynchronously, replacing any
                    // template background.
                    com.bumptech.glide.Glide.with(this).load(this.selectedBitmap).into(this.backgroundImage);
                }
            }
        }
    }

    // Logs the whole template as JSON under the tag "Orin" before scheduling its items.
    public final void applyTemplate(TemplatePojo templatePojo) {
        Log.e("Orin", "" + new Gson().toJson(templatePojo));
        // Each text item runs 300 ms after the previous one: with three names they fire at 0, 300
        // and 600 ms. The sticker loop below uses the same schedule from 0, so text item k and
        // sticker item k share a delay. The last runnable argument is 0 for the name list and 1
        // for the sticker list.
        for (int i = 0; i < templatePojo.getTemplateNamePojos().size(); i++) {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new TemplateItemRunnable(this, templatePojo, i, 0), i * 300);
        }
        for (int j = 0; j < templatePojo.getTemplateStickerPojos().size(); j++) {
            new Handler().postDelayed(new TemplateItemRunnable(this, templatePojo, j, 1), j * 300);
        }
        // The text options panel is shown at once, before any scheduled item has run.
        showPanel(this.textOptionsPanel);
    }

    // The dialog is prefilled from currentTextSticker, so a null sticker throws inside the try.
    // The error is printed and no dialog appears.
    public final void showEditTextDialog() {
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // The title feature must be requested before setContentView, which comes later in this
            // method.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(2131558487);
            EditText editText = (EditText) dialog.findViewById(2131362927);
            editText.requestFocus();
            editText.setText(this.currentTextSticker.getRealtext().getText().toString());
            // Places the caret after the last character so typing appends to the existing text.
            editText.setSelection(editText.getText().length());
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            View view = (ImageView) dialog.findViewById(2131361973);
            // One button dismisses the dialog through DialogDismissKeyboardListener. The other,
            // bound below, passes the edited text to TextInputConfirmListener; cancelling hides
            // the keyboard through KeyboardHideOnCancelListener.
            dialog.findViewById(2131361972).setOnClickListener(new DialogDismissKeyboardListener(this, dialog, 1));
            view.setOnClickListener(new TextInputConfirmListener(this, editText, dialog, 1));
            dialog.setOnCancelListener(new KeyboardHideOnCancelListener(this));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts a content picker for any image type; the chosen URI comes back to onActivityResult
    // under the given request code. Code 1 leads to a sticker and code 2 to a square crop. If no
    // app can handle the intent, the exception is printed and nothing happens.
    public final void pickImage(int requestCode) {

        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A new adapter is built on every call, so the list shows the current contents of
    // savedBackgroundColors; taps are handled by EditorCallbacks with code 11.
    public final void populateRecentBackgroundColors() {
        this.recentBackgroundColorList.setAdapter(new SolidColorAdapter(this.savedBackgroundColors, new EditorCallbacks(11, this)));
    }

    // Builds the gradient adapter by field assignment rather than a constructor; taps are handled
    // by EditorCallbacks with code 4.
    public final void populateRecentGradients() {
        RecyclerView recyclerView = this.recentGradientList;
        ArrayList arrayList = this.savedGradients;
        EditorCallbacks callbacks = new EditorCallbacks(4, this);
        RecentGradientAdapter gradientColorAdapter = new RecentGradientAdapter();
        // -1 starts with no gradient highlighted. items is the same list object as savedGradients,
        // so changes to that list reach the adapter, but a new list assigned to the field later
        // does not.
        gradientColorAdapter.selectedPosition = -1;
        gradientColorAdapter.listener = callbacks;
        gradientColorAdapter.items = arrayList;
        recyclerView.setAdapter(gradientColorAdapter);
    }

    // Same pattern as the background colours, over savedStickerColors, with taps sent to
    // EditorCallbacks code 6.
    public final void populateRecentStickerColors() {
        this.recentStickerColorList.setAdapter(new SolidColorAdapter(this.savedStickerColors, new EditorCallbacks(6, this)));
    }

    // Removes any gradient or pattern shader from currentTextSticker, then sets the sticker's own
    // text again so it redraws; a null currentTextSticker throws here.
    public final void resetTextShader() {
        this.currentTextSticker.applyNoShader();
        this.currentTextSticker.setText(this.currentTextSticker.getText().toString());
    }

    // The file goes to the public Pictures directory, in a subfolder named by a string resource.
    // Its name is "IMG_" plus the current time in milliseconds and ".png", for example
    // "IMG_123456789.png".
    public final void saveBitmapToGallery(Bitmap bitmap) {
        try {

            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(picturesDir, getResources().getString(2131951707));
            // The Pictures directory is created before the subfolder, which is created only when
            // missing.
            picturesDir.mkdirs();
            if (!file.exists()) {
                file.mkdirs();
            }
            File imageFile = new File(file, "IMG_" + Calendar.getInstance().getTimeInMillis() + ".png");
            // A file that already has this millisecond name is deleted first, so the new image
            // replaces it.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The media scanner indexes the new file so gallery apps can find it; no completion
            // callback is used.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, null);
            Intent intent = new Intent(this, (Class<?>) SaveActivity.class);
            intent.putExtra("picture_path", imageFile.getAbsolutePath());
            // Sends the path as a string and as the File object, together with the current reward
            // state.
            intent.putExtra("picture_file", imageFile);
            intent.putExtra("rewarededAdsShow", this.rewardAdState);
            startActivity(intent);
            // The editor finishes after starting SaveActivity, so back from there does not return
            // to it. Any failure before this point is printed, and the user stays in the editor
            // with no message.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns every tool icon and label to the same dark tint #202427. Only the stickers,
    // background and frames tools also have their background cleared to transparent (0). Any
    // failure is printed and stops the remaining resets.
    public final void resetToolColors() {
        try {
            this.stickersTool.setBackgroundColor(0);
            this.backgroundTool.setBackgroundColor(0);
            this.framesTool.setBackgroundColor(0);
            this.addTextToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.backgroundToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.photoToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.framesToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.fontsToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.stickersToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.textColorToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.patternToolIcon.setColorFilter(Color.parseColor("#202427"));
            this.addTextToolLabel.setTextColor(Color.parseColor("#202427"));
            this.backgroundToolLabel.setTextColor(Color.parseColor("#202427"));
            this.photoToolLabel.setTextColor(Color.parseColor("#202427"));
            this.framesToolLabel.setTextColor(Color.parseColor("#202427"));
            this.fontsToolLabel.setTextColor(Color.parseColor("#202427"));
            this.stickersToolLabel.setTextColor(Color.parseColor("#202427"));
            this.textColorToolLabel.setTextColor(Color.parseColor("#202427"));
            this.patternToolLabel.setTextColor(Color.parseColor("#202427"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the sticker colour button when at least one StickerView2 on the canvas is in edit mode
    // and hides it otherwise. The loop scans all children instead of stopping at the first match,
    // but the result is the same.
    public final void updateStickerColorButton() {
        boolean anyInEdit = false;
        try {
            for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                if ((this.canvasLayout.getChildAt(i) instanceof StickerView2) && ((StickerView2) this.canvasLayout.getChildAt(i)).getEditMode()) {
                    this.stickerColorButton.setVisibility(View.VISIBLE);
                    anyInEdit = true;
                }
            }
            if (!anyInEdit) {
                this.stickerColorButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hides the selection border of every TextSticker child; other child types, such as photo
    // stickers, are skipped.
    public final void clearBorders() {
        int childCount = canvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (canvasLayout.getChildAt(i) instanceof TextSticker) {
                ((TextSticker) canvasLayout.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

    // The request codes handled here are 55, 1 and 2 from this class, and 69 for the crop screen.
    // resultCode is never checked, so cancelled results are told apart only by a null intent.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 55 is handled before the null-intent check, so it runs even when no data came back.
        // An exception stops the rest of the method.
        if (requestCode == 55) {
            try {
                addSticker(null);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // A cancelled picker returns a null intent, which ends handling here for every other code.
        if (intent == null) {
            return;
        }
        try {
            if (requestCode == 1) {
                // pickMode is set before the crop starts, so handleCropResult knows where the code
                // 69 result belongs.
                this.pickMode = "1";
                Uri source = intent.getData();
                try {
                    // Each crop writes to the same cache file, SampleCropImage.png, so every new
                    // crop overwrites the last one.
                    Uri destination = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                    Intent cropIntent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putParcelable("com.yalantis.ucrop.InputUri", source);
                    extras.putParcelable("com.yalantis.ucrop.OutputUri", destination);
                    UCrop.Options cropOptions = new UCrop.Options();
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // The compression settings are merged into the same extras bundle, so
                    // UCropActivity reads them from the intent extras: PNG output at quality 100.
                    Bundle optionBundle = (Bundle) cropOptions.getOptionBundle();
                    optionBundle.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
                    optionBundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                    extras.putAll(optionBundle);
                    cropIntent.setClass(this, UCropActivity.class);
                    cropIntent.putExtras(extras);
                    // Code 69 brings the cropped image back through this method, where
                    // handleCropResult picks up its output URI.
                    startActivityForResult(cropIntent, 69);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                // This branch has no inner try, so a failure here falls to the outer catch and
                // also skips handleCropResult.
                this.pickMode = "2";
                Uri source = intent.getData();

                Uri destination = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                Intent cropIntent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable("com.yalantis.ucrop.InputUri", source);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destination);
                UCrop.Options cropOptions = new UCrop.Options();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                Bundle optionBundle = (Bundle) cropOptions.getOptionBundle();
                optionBundle.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
                optionBundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                extras.putAll(optionBundle);
                // A 1:1 aspect ratio locks the crop to a square for this mode; the code 1 crop
                // leaves the ratio free.
                extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                cropIntent.setClass(this, UCropActivity.class);
                cropIntent.putExtras(extras);
                startActivityForResult(cropIntent, 69);
            }
            // Reached for every non-null result, including the pick intents of codes 1 and 2. Only
            // the code 69 intent carries the output URI extra, so only that one applies a bitmap.
            handleCropResult(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes whichever panel is open by clicking that panel's own close button, so
        // back and the button share one close path. The checks run in this order and stop at the
        // first visible panel. A new panel needs a branch here as well as in showPanel.
        if (this.textOptionsPanel.getVisibility() == 0) {
            // Clicking the done or close button runs the same listener a tap would, so back and
            // the button close a panel the same way.
            this.textDoneButton.performClick();
        } else if (this.stickersPanel.getVisibility() == 0) {
            this.stickersCloseButton.performClick();
        } else if (this.backgroundImagesPanel.getVisibility() == 0) {
            this.backgroundCloseButton.performClick();
        } else if (this.framesPanel.getVisibility() == 0) {
            this.framesCloseButton.performClick();
        } else if (this.patternPanel.getVisibility() == 0) {
            this.patternCloseButton.performClick();
        } else if (this.fontsPanel.getVisibility() == 0) {
            this.fontsCloseButton.performClick();
        } else if (this.textColorPanel.getVisibility() == 0) {
            this.textColorCloseButton.performClick();
        } else if (this.distancePanel.getVisibility() == 0) {
            this.distanceCloseButton.performClick();
        } else if (this.shadowOptionsPanel.getVisibility() == 0) {
            this.shadowOptionsCloseButton.performClick();
        } else if (this.gradientsPanel.getVisibility() == 0) {
            this.gradientsCloseButton.performClick();
        } else if (this.gradientEditorPanel.getVisibility() == 0) {
            this.gradientEditorDoneButton.performClick();
        } else if (this.colorPickerPanel.getVisibility() == 0) {
            this.colorPickerDoneButton.performClick();
        } else if (this.multiColorEditorPanel.getVisibility() == 0) {
            this.multiColorEditorDoneButton.performClick();
        } else if (this.stickerColorPickerPanel.getVisibility() == 0) {
            this.stickerColorPickerDoneButton.performClick();
        } else if (this.shadowColorPanel.getVisibility() == 0) {
            this.shadowColorDoneButton.performClick();
        } else if (this.backgroundColorPanel.getVisibility() == 0) {
            this.backgroundColorCloseButton.performClick();
        } else {
            // With no panel open, back shows an exit confirmation instead of calling
            // super.onBackPressed, so this method never finishes the activity itself. rootPanel,
            // stickerColorPanel and stickerOpacityPanel are not among the checks above, so when
            // one of them is open, back goes straight to this dialog.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(2131558488);
            ((TextView) dialog.findViewById(2131362876)).setText("Do you want to exit without saving image ?");
            // The exit dialog carries its own banner ad, loaded through the ActivityHolder helper.
            ActivityHolder.loadBanner((AdView) dialog.findViewById(2131361881));
            // One dialog button is handled by MenuClickListener with code 4 and the other by
            // ActivityDialogClickListener with code 2, which also receives the dialog.
            dialog.findViewById(2131362907).setOnClickListener(new MenuClickListener(this, 4));
            dialog.findViewById(2131362885).setOnClickListener(new ActivityDialogClickListener(this, dialog, 2));
            dialog.show();
        }
    }

    @Override
    public void onCenterX(View rootView) {
        this.guideline.showCenterX = true;
        this.guideline.showCenterY = false;
        this.guideline.invalidate();
    }

    @Override
    public void onCenterXY(View rootView) {
        this.guideline.showCenterX = true;
        this.guideline.showCenterY = true;
        this.guideline.invalidate();
    }

    @Override
    public void onCenterY(View rootView) {
        this.guideline.showCenterX = false;
        this.guideline.showCenterY = true;
        this.guideline.invalidate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558431);
        this.guideline = (GuidelineImageView) findViewById(2131362206);
        this.watermark = findViewById(R.id.watermark);
        this.colorPanel = findViewById(R.id.colorPanel);
        this.selectedColorLayout = findViewById(R.id.selectedColorLayout);
        // The permission check starts before the views are bound; on API 33 and above it only
        // creates the font folder.
        checkStoragePermissions();


        this.stickerColorPanel = (LinearLayout) findViewById(2131362437);
        this.recentStickerColorList = (RecyclerView) findViewById(2131362627);
        this.recentStickerColorsDivider = findViewById(2131362944);
        this.stickerColorList = (RecyclerView) findViewById(2131362629);
        this.recentStickerColorsRow = (LinearLayout) findViewById(2131362431);
        this.stickerColorCloseButton = (ImageView) findViewById(2131362292);
        this.backgroundColorPanel = (LinearLayout) findViewById(2131362396);
        this.recentBackgroundColorList = (RecyclerView) findViewById(2131362623);
        this.recentBackgroundColorsDivider = findViewById(2131362941);
        this.backgroundColorList = (RecyclerView) findViewById(2131362616);
        this.recentBackgroundColorsRow = (LinearLayout) findViewById(2131362427);
        this.backgroundColorCloseButton = (ImageView) findViewById(2131362279);
        this.stickerOpacityButton = (ImageView) findViewById(2131362300);
        this.stickerOpacityPanel = (LinearLayout) findViewById(2131362438);
        this.stickerOpacitySeekBar = (SeekBar) findViewById(2131362680);
        this.backgroundColorButton = (ImageView) findViewById(2131362298);
        this.textDoneButton = (ImageView) findViewById(2131362293);
        this.multiColorEditorPanel = (LinearLayout) findViewById(2131362402);
        this.multiColorEditorDoneButton = (ImageView) findViewById(2131362281);
        this.multiColorFrame1 = (FrameLayout) findViewById(2131362164);
        this.multiColorFrame2 = (FrameLayout) findViewById(2131362173);
        this.multiColorFrame3 = (FrameLayout) findViewById(2131362174);
        this.multiColorFrame4 = (FrameLayout) findViewById(2131362172);
        this.multiColorFrame5 = (FrameLayout) findViewById(2131362171);
        this.multiColorCard1 = (CardView) findViewById(2131361995);
        this.multiColorCard2 = (CardView) findViewById(2131361997);
        this.multiColorCard3 = (CardView) findViewById(2131361996);
        this.multiColorCard4 = (CardView) findViewById(2131361994);
        this.multiColorCard5 = (CardView) findViewById(2131361993);
        this.multiColorEditorBrightness = (BrightnessSlideBar) findViewById(2131361953);
        this.multiColorEditorPicker = (ColorPickerView) findViewById(2131362030);
        this.multiColorEditorTitle = (TextView) findViewById(2131362847);
        this.multiColorEditorHint = (TextView) findViewById(2131362868);
        this.stickersPanel = findViewById(2131362262);
        this.stickersCloseButton = (ImageView) findViewById(2131362291);
        this.stickerTabs = (SmartTabLayout) findViewById(2131362774);
        this.stickerPager = (ViewPager) findViewById(2131362955);
        this.stickersTitle = (TextView) findViewById(2131362853);
        this.stickersHint = (TextView) findViewById(2131362874);
        this.stickerColorButton = (ImageView) findViewById(2131362299);
        this.stickerColorPickerDoneButton = (ImageView) findViewById(2131362285);
        this.stickerColorCard = (CardView) findViewById(2131361985);
        this.stickerColorBrightness = (BrightnessSlideBar) findViewById(2131361952);
        this.stickerColorPicker = (ColorPickerView) findViewById(2131362029);
        this.stickerColorPickerTitle = (TextView) findViewById(2131362846);
        this.stickerColorPickerHint = (TextView) findViewById(2131362867);
        this.stickerColorPickerPanel = (LinearLayout) findViewById(2131362406);
        this.backgroundImagesPanel = findViewById(2131362259);
        this.backgroundCloseButton = (ImageView) findViewById(2131362278);
        this.backgroundPager = (ViewPager) findViewById(2131362953);
        this.backgroundTitle = (TextView) findViewById(2131362841);
        this.backgroundHint = (TextView) findViewById(2131362862);
        this.backgroundPhotoButton = (ImageView) findViewById(2131362272);
        this.textColorPanel = findViewById(2131362260);
        this.textColorCloseButton = (ImageView) findViewById(2131362280);
        this.colorPickerDoneButton = (ImageView) findViewById(2131362283);
        this.textColorTabs = (SmartTabLayout) findViewById(2131362773);
        this.textColorPager = (ViewPager) findViewById(2131362954);
        this.textColorTitle = (TextView) findViewById(2131362842);
        this.colorPickerTitle = (TextView) findViewById(2131362843);
        this.colorPickerHint = (TextView) findViewById(2131362864);
        this.textColorHint = (TextView) findViewById(2131362863);
        this.colorPickerPanel = (LinearLayout) findViewById(2131362403);
        this.colorPickerCard = (CardView) findViewById(2131361983);
        this.colorPickerBrightness = (BrightnessSlideBar) findViewById(2131361949);
        this.colorPickerView = (ColorPickerView) findViewById(2131362025);
        this.styleLayout = (LinearLayout) findViewById(2131362433);
        this.patternPanel = (LinearLayout) findViewById(2131362425);
        this.patternCloseButton = (ImageView) findViewById(2131362289);
        this.patternPhotoButton = (ImageView) findViewById(2131362274);
        this.patternList = (RecyclerView) findViewById(2131362622);
        // Orientation 0 is horizontal, so this grid scrolls sideways with two rows; the font and
        // frame lists below use the same layout.
        this.patternList.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
        this.patternPanelTitle = (TextView) findViewById(2131362851);
        this.patternPanelHint = (TextView) findViewById(2131362872);
        this.fontsPanel = (LinearLayout) findViewById(2131362411);
        this.fontsCloseButton = (ImageView) findViewById(2131362286);
        this.fontsIcon = (ImageView) findViewById(2131362273);
        this.fontList = (RecyclerView) findViewById(2131362618);
        this.fontList.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
        this.fontsTitle = (TextView) findViewById(2131362848);
        this.fontsHint = (TextView) findViewById(2131362869);
        this.framesPanel = (LinearLayout) findViewById(2131362413);
        this.framesCloseButton = (ImageView) findViewById(2131362287);
        this.frameList = (RecyclerView) findViewById(2131362619);
        this.frameList.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
        this.framesTitle = (TextView) findViewById(2131362849);
        this.framesHint = (TextView) findViewById(2131362870);
        this.distanceCloseButton = (ImageView) findViewById(2131362290);
        this.distanceTitle = (TextView) findViewById(2131362852);
        this.distanceHint = (TextView) findViewById(2131362873);
        this.rotationPanel = (LinearLayout) findViewById(2131362685);
        this.scrollView = (ScrollView) findViewById(2131362688);
        this.shadowOptionsCloseButton = (ImageView) findViewById(2131362277);
        this.shadowOptionsTitle = (TextView) findViewById(2131362840);
        this.shadowOptionsHint = (TextView) findViewById(2131362861);
        this.gradientsCloseButton = (ImageView) findViewById(2131362288);
        this.gradientsTitle = (TextView) findViewById(2131362850);
        this.gradientsHint = (TextView) findViewById(2131362871);
        this.gradientsPanel = findViewById(2131362261);
        this.gradientEditorPanel = findViewById(2131362404);
        this.gradientPresetList = (RecyclerView) findViewById(2131362620);
        this.recentGradientList = (RecyclerView) findViewById(2131362626);
        this.twoStopsButton = (ImageView) findViewById(2131362335);
        this.gradientEditorDoneButton = (ImageView) findViewById(2131362282);
        this.threeStopsButton = (ImageView) findViewById(2131362275);
        this.gradientEditorTitle = (TextView) findViewById(2131362844);
        this.gradientEditorHint = (TextView) findViewById(2131362865);
        this.gradientFrame1 = (FrameLayout) findViewById(2131362166);
        this.gradientFrame2 = (FrameLayout) findViewById(2131362167);
        this.gradientFrame3 = (FrameLayout) findViewById(2131362168);
        this.gradientCard1 = (CardView) findViewById(2131361986);
        this.gradientCard2 = (CardView) findViewById(2131361988);
        this.gradientCard3 = (CardView) findViewById(2131361987);
        this.gradientBrightness = (BrightnessSlideBar) findViewById(2131361950);
        this.gradientColorPicker = (ColorPickerView) findViewById(2131362027);
        this.recentGradientsRow = (LinearLayout) findViewById(2131362429);
        this.recentGradientsDivider = findViewById(2131362942);
        this.shadowColorPanel = (LinearLayout) findViewById(2131362405);
        this.shadowColorDoneButton = (ImageView) findViewById(2131362284);
        this.shadowColorCard = (CardView) findViewById(2131361984);
        this.shadowColorBrightness = (BrightnessSlideBar) findViewById(2131361951);
        this.shadowColorPicker = (ColorPickerView) findViewById(2131362028);
        this.shadowColorTitle = (TextView) findViewById(2131362845);
        this.shadowColorHint = (TextView) findViewById(2131362866);
        this.shadowToolLayout = (LinearLayout) findViewById(2131362423);
        // Horizontal single-row lists for preset and recent gradients.
        this.gradientPresetList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.recentGradientList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.rootPanel = (LinearLayout) findViewById(2131362408);
        this.canvasLayout = (FrameLayout) findViewById(2131362791);
        this.shadowTool = (LinearLayout) findViewById(2131362212);
        this.shadowOptionsPanel = (LinearLayout) findViewById(2131362448);
        this.distanceTool = (LinearLayout) findViewById(2131362812);
        this.framesTool = (LinearLayout) findViewById(2131362184);
        this.rotationXSeekBar = (SeekBar) findViewById(2131362649);
        this.rotationYSeekBar = (SeekBar) findViewById(2131362650);
        this.textOpacitySeekBar = (SeekBar) findViewById(2131362561);
        this.flippedOpacitySeekBar = (SeekBar) findViewById(2131362712);
        this.shadowXSeekBar = (CustomSeekBar) findViewById(2131361938);
        this.flipButton = (ImageView) findViewById(2131362369);
        this.flippedOpacityRow = (LinearLayout) findViewById(2131362711);
        this.lowerControlsLayout = (LinearLayout) findViewById(2131361936);
        this.shadowDownSeekBar = (SeekBar) findViewById(2131362701);
        this.shadowUpSeekBar = (SeekBar) findViewById(2131362702);
        this.shadowUpLabel = (TextView) findViewById(2131362888);
        this.shadowDownLabel = (TextView) findViewById(2131362878);
        this.rotationXLabel = (TextView) findViewById(2131362879);
        this.rotationYLabel = (TextView) findViewById(2131362880);
        this.distanceLabel = (TextView) findViewById(2131362839);
        this.distanceSeekBar = (SeekBar) findViewById(2131362710);
        this.distancePanel = (LinearLayout) findViewById(2131362709);
        this.backButton = (ImageView) findViewById(2131361926);
        this.instagramButton = (LinearLayout) findViewById(2131362424);
        this.premiumButton = (ImageView) findViewById(2131362918);
        this.distanceToolLayout = (LinearLayout) findViewById(2131362562);
        this.patternToolLabel = (TextView) findViewById(2131362909);
        this.textColorToolLabel = (TextView) findViewById(2131362912);
        this.addTextToolIcon = (ImageView) findViewById(2131362361);
        this.backgroundToolIcon = (ImageView) findViewById(2131362364);
        this.framesToolIcon = (ImageView) findViewById(2131362359);
        this.fontsToolIcon = (ImageView) findViewById(2131362363);
        this.stickersToolIcon = (ImageView) findViewById(2131362373);
        this.photoToolIcon = (ImageView) findViewById(2131362372);
        this.addTextToolLabel = (TextView) findViewById(2131362913);
        this.backgroundToolLabel = (TextView) findViewById(2131362915);
        this.framesToolLabel = (TextView) findViewById(2131362911);
        this.fontsToolLabel = (TextView) findViewById(2131362914);
        this.stickersToolLabel = (TextView) findViewById(2131362921);
        this.photoToolLabel = (TextView) findViewById(2131362920);
        // Both static lists start empty for each new activity, so stickers from an earlier
        // instance are dropped from them.
        stickerList = new ArrayList<>();
        photoStickerList = new ArrayList<>();
        this.textOptionsPanel = (LinearLayout) findViewById(2131362798);
        this.patternToolIcon = (ImageView) findViewById(2131362354);
        this.textColorToolIcon = (ImageView) findViewById(2131362360);
        this.frameImage = (ImageView) findViewById(2131362368);
        this.photoTool = (LinearLayout) findViewById(2131362762);
        this.backgroundImage = (ImageView) findViewById(2131361934);
        this.addTextTool = (LinearLayout) findViewById(2131361884);
        this.patternTool = (LinearLayout) findViewById(2131362257);
        this.shadowBlurSeekBar = (SeekBar) findViewById(2131362678);
        this.shadowBlurLabel = (TextView) findViewById(2131362883);
        this.shadowColorButton = (CardView) findViewById(2131362054);
        this.saveButton = (TextView) findViewById(2131362355);
        this.textOpacityLabel = (TextView) findViewById(2131362895);
        this.flippedOpacityLabel = (TextView) findViewById(2131362896);
        this.shadowXLabel = (TextView) findViewById(2131362904);
        canvasRoot = (RelativeLayout) findViewById(2131362463);
        this.stickersTool = (LinearLayout) findViewById(2131362761);
        this.fontsTool = (LinearLayout) findViewById(2131362178);
        this.backgroundTool = (LinearLayout) findViewById(2131361935);
        this.textColorTool = (LinearLayout) findViewById(2131362022);
        this.gradientTool = (LinearLayout) findViewById(2131362197);
        // Keeps one sticker page on each side of the current one alive while swiping.
        this.stickerPager.setOffscreenPageLimit(1);
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(this);
        this.stickerPager.setAdapter(stickerPagerAdapter);
        this.stickerTabs.setViewPager(this.stickerPager);
        ActivityHolder.loadBanner((AdView) findViewById(2131361880));
        // Each listener class maps its int code to one action, and codes are counted per class.
        // PanelClickListener 25 and ToolClickListener 25 are therefore different actions, and a
        // new button needs a code its class handles.
        this.stickersCloseButton.setOnClickListener(new PanelClickListener(this, 0));
        this.shadowColorDoneButton.setOnClickListener(new PanelClickListener(this, 11));
        this.backgroundCloseButton.setOnClickListener(new PanelClickListener(this, 22));
        this.textColorCloseButton.setOnClickListener(new ToolClickListener(this, 3));
        this.framesCloseButton.setOnClickListener(new ToolClickListener(this, 14));
        this.patternCloseButton.setOnClickListener(new ToolClickListener(this, 25));
        this.fontsCloseButton.setOnClickListener(new DisplayActionClickListener(this, 6));
        this.gradientsCloseButton.setOnClickListener(new DisplayActionClickListener(this, 7));
        this.distanceCloseButton.setOnClickListener(new DisplayActionClickListener(this, 8));
        this.shadowOptionsCloseButton.setOnClickListener(new DisplayActionClickListener(this, 9));
        // Titles and hints are clickable as well as the close buttons, each with its own code.
        this.stickersTitle.setOnClickListener(new PanelClickListener(this, 1));
        this.stickersHint.setOnClickListener(new PanelClickListener(this, 2));
        this.backgroundTitle.setOnClickListener(new PanelClickListener(this, 3));
        this.backgroundHint.setOnClickListener(new PanelClickListener(this, 4));
        this.textColorTitle.setOnClickListener(new PanelClickListener(this, 5));
        this.textColorHint.setOnClickListener(new PanelClickListener(this, 6));
        this.shadowColorTitle.setOnClickListener(new PanelClickListener(this, 7));
        this.shadowColorHint.setOnClickListener(new PanelClickListener(this, 8));
        this.framesTitle.setOnClickListener(new PanelClickListener(this, 9));
        this.framesHint.setOnClickListener(new PanelClickListener(this, 10));
        this.textDoneButton.setOnClickListener(new PanelClickListener(this, 12));
        this.backgroundColorButton.setOnClickListener(new MenuClickListener(this, 0));
        this.backgroundColorCloseButton.setOnClickListener(new MenuClickListener(this, 5));
        this.stickerOpacityButton.setOnClickListener(new MenuClickListener(this, 6));
        this.stickerColorPickerDoneButton.setOnClickListener(new PanelClickListener(this, 13));
        this.stickerColorPickerTitle.setOnClickListener(new PanelClickListener(this, 14));
        this.stickerColorPickerHint.setOnClickListener(new PanelClickListener(this, 15));
        this.patternPanelTitle.setOnClickListener(new PanelClickListener(this, 16));
        this.patternPanelHint.setOnClickListener(new PanelClickListener(this, 17));
        this.gradientsTitle.setOnClickListener(new PanelClickListener(this, 18));
        this.gradientsHint.setOnClickListener(new PanelClickListener(this, 19));


        this.distanceTitle.setOnClickListener(new PanelClickListener(this, 20));
        this.distanceHint.setOnClickListener(new PanelClickListener(this, 21));
        this.shadowOptionsTitle.setOnClickListener(new PanelClickListener(this, 23));
        this.shadowOptionsHint.setOnClickListener(new PanelClickListener(this, 24));
        this.fontsTitle.setOnClickListener(new PanelClickListener(this, 25));
        this.fontsHint.setOnClickListener(new PanelClickListener(this, 26));
        this.backgroundPhotoButton.setOnClickListener(new PanelClickListener(this, 27));
        this.patternPhotoButton.setOnClickListener(new PanelClickListener(this, 28));
        this.fontsIcon.setOnClickListener(new PanelClickListener(this, 29));
        this.gradientEditorDoneButton.setOnClickListener(new ToolClickListener(this, 0));
        this.gradientEditorTitle.setOnClickListener(new ToolClickListener(this, 1));
        this.gradientEditorHint.setOnClickListener(new ToolClickListener(this, 2));
        this.twoStopsButton.setOnClickListener(new ToolClickListener(this, 4));

        this.stickerColorCloseButton.setOnClickListener(new MenuClickListener(this, 1));

        this.gradientFrame1.setOnClickListener(new ToolClickListener(this, 5));
        this.gradientFrame2.setOnClickListener(new ToolClickListener(this, 6));
        this.gradientFrame3.setOnClickListener(new ToolClickListener(this, 7));
        this.multiColorFrame1.setOnClickListener(new ToolClickListener(this, 8));
        this.multiColorFrame2.setOnClickListener(new ToolClickListener(this, 9));
        this.multiColorFrame3.setOnClickListener(new ToolClickListener(this, 10));
        this.multiColorFrame4.setOnClickListener(new ToolClickListener(this, 11));
        this.multiColorFrame5.setOnClickListener(new ToolClickListener(this, 12));
        this.recentStickerColorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.stickerColorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.stickerColorButton.setOnClickListener(new ToolClickListener(this, 13));
        this.threeStopsButton.setOnClickListener(new ToolClickListener(this, 15));
        this.multiColorEditorDoneButton.setOnClickListener(new ToolClickListener(this, 16));
        this.multiColorEditorTitle.setOnClickListener(new ToolClickListener(this, 17));
        this.multiColorEditorHint.setOnClickListener(new ToolClickListener(this, 18));
        this.shadowColorButton.setOnClickListener(new ToolClickListener(this, 19));
        this.textColorTool.setOnClickListener(new MenuClickListener(this, 2));
        this.instagramButton.setOnClickListener(new ToolClickListener(this, 20));
        this.premiumButton.setOnClickListener(new ToolClickListener(this, 21));
        this.backButton.setOnClickListener(new ToolClickListener(this, 22));
        // Each seek bar gets ProgressChangeListener with its own code from 0 to 8; the code alone
        // tells the shared listener class which property to change.
        this.rotationXSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(0, this));
        this.rotationYSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(1, this));
        this.distanceSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(2, this));
        this.textOpacitySeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(3, this));
        this.flippedOpacitySeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(4, this));
        this.shadowXSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(5, this));
        this.shadowDownSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(6, this));
        this.shadowUpSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(7, this));
        this.shadowBlurSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(8, this));
        this.distanceTool.setOnClickListener(new MenuClickListener(this, 3));
        this.shadowTool.setOnClickListener(new ToolClickListener(this, 23));
        this.flipButton.setOnClickListener(new ToolClickListener(this, 24));
        this.addTextTool.setOnClickListener(new ToolClickListener(this, 26));
        this.patternTool.setOnClickListener(new ToolClickListener(this, 27));
        // A click on the empty canvas goes to ToolClickListener code 28; touches on it go to
        // touchListener, attached at the end.
        canvasRoot.setOnClickListener(new ToolClickListener(this, 28));
        this.gradientTool.setOnClickListener(new ToolClickListener(this, 29));
        this.backgroundTool.setOnClickListener(new DisplayActionClickListener(this, 0));
        this.framesTool.setOnClickListener(new DisplayActionClickListener(this, 1));
        this.fontsTool.setOnClickListener(new DisplayActionClickListener(this, 2));
        this.stickersTool.setOnClickListener(new DisplayActionClickListener(this, 3));
        this.photoTool.setOnClickListener(new DisplayActionClickListener(this, 4));
        this.saveButton.setOnClickListener(new DisplayActionClickListener(this, 5));
        // A bad or unreadable template is printed and skipped, so onCreate still finishes wiring
        // the screen.
        try {
            loadTemplate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The default font preference is reset on every creation to f14.otf, the same font
            // addTextSticker falls back to from assets.
            PrefsHelper.putString("FONT_STYLE", "f14.otf");
            String stringExtra = getIntent().getStringExtra("real_txt");
            if (stringExtra != null) {
                // With no template object, addTextSticker only posts a task to the canvas, so the
                // starting text is added after layout.
                addTextSticker(stringExtra, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each indicator dot is visible (0) unless its preference is false, in which case it
        // becomes invisible (4) and still keeps its space. All five preferences default to true.
        int patternDotVisibility = 0;
        findViewById(2131362324).setVisibility(PrefsHelper.getBoolean("KEY_DOT_BACKGROUND", true) ? 0 : 4);
        findViewById(2131362326).setVisibility(PrefsHelper.getBoolean("KEY_DOT_FRAME", true) ? 0 : 4);
        findViewById(2131362328).setVisibility(PrefsHelper.getBoolean("KEY_DOT_STICKER", true) ? 0 : 4);
        findViewById(2131362325).setVisibility(PrefsHelper.getBoolean("KEY_DOT_FONT", true) ? 0 : 4);
        View patternDot = findViewById(2131362327);
        if (!PrefsHelper.getBoolean("KEY_DOT_PATTERN", true)) {
            patternDotVisibility = 4;
        }
        patternDot.setVisibility(patternDotVisibility);
        // Set last, so no canvas touch is handled before every field it may use is bound.
        canvasRoot.setOnTouchListener(this.touchListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOtherXY(View rootView) {
        this.guideline.showCenterX = false;
        this.guideline.showCenterY = false;
        this.guideline.invalidate();
    }

    @Override
    public void onRotateDown(View rootView) {
    }

    @Override
    public void onRotateMove(View rootView) {
    }

    @Override
    public void onRotateUp(View rootView) {
    }

    @Override
    public void onScaleDown(View rootView) {
    }

    @Override
    public void onScaleMove(View rootView) {
    }

    @Override
    public void onScaleUp(View rootView) {
    }

    @Override
    public void onTouchDown(View rootView) {
        // The touched view must be a TextSticker, or the cast throws; it becomes the target of
        // later text edits.
        this.currentTextSticker = (TextSticker) rootView;
        // All borders are cleared first, so only the touched sticker shows one.
        clearBorders();
        this.currentTextSticker.setBorderVisibility(true);
        // A visible flipped copy switches the controls to distance and flipped opacity and hides
        // the shadow, rotation and lower controls; otherwise the reverse set is shown. The flip
        // button icon and flippedTextShown follow the same choice.
        if (this.currentTextSticker.getFlipedtext().getVisibility() == View.VISIBLE) {
            this.flippedTextShown = true;
            this.distanceToolLayout.setVisibility(View.VISIBLE);
            this.lowerControlsLayout.setVisibility(View.GONE);
            this.shadowToolLayout.setVisibility(View.GONE);
            this.rotationPanel.setVisibility(View.GONE);
            this.flippedOpacityRow.setVisibility(View.VISIBLE);

            this.flipButton.setImageResource(2131231165);
        } else {
            this.flippedTextShown = false;
            this.distanceToolLayout.setVisibility(View.GONE);
            this.lowerControlsLayout.setVisibility(View.VISIBLE);
            this.shadowToolLayout.setVisibility(View.VISIBLE);
            this.rotationPanel.setVisibility(View.VISIBLE);
            this.flippedOpacityRow.setVisibility(View.GONE);


            this.flipButton.setImageResource(2131231164);
        }
        try {
            // Deselects the current sticker from StickerAdapter and the active photo sticker, so
            // only the text sticker is being edited.
            StickerView2 sticker = StickerAdapter.currentSticker;
            if (sticker != null) {
                sticker.setInEdit(false);
            }
            StickerView2 photoSticker = this.activePhotoSticker;
            if (photoSticker != null) {
                photoSticker.setInEdit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Raising the touched sticker to the front keeps it above overlapping stickers while it is
        // edited.
        this.currentTextSticker.bringToFront();
        showPanel(this.textOptionsPanel);
    }

    @Override
    public void onTouchMove(View rootView) {
    }

    @Override
    public void onTouchUp(View rootView) {
        this.guideline.showCenterX = false;
        this.guideline.showCenterY = false;
        this.guideline.invalidate();
    }

    // Hides all 19 panels, including rootPanel, then shows the given one. Passing null leaves
    // every panel hidden.
    public void showPanel(View layout) {

        rootPanel.setVisibility(View.GONE);
        textOptionsPanel.setVisibility(View.GONE);
        stickersPanel.setVisibility(View.GONE);
        backgroundImagesPanel.setVisibility(View.GONE);
        framesPanel.setVisibility(View.GONE);
        patternPanel.setVisibility(View.GONE);
        fontsPanel.setVisibility(View.GONE);
        textColorPanel.setVisibility(View.GONE);
        distancePanel.setVisibility(View.GONE);
        shadowOptionsPanel.setVisibility(View.GONE);
        gradientsPanel.setVisibility(View.GONE);
        gradientEditorPanel.setVisibility(View.GONE);
        colorPickerPanel.setVisibility(View.GONE);
        multiColorEditorPanel.setVisibility(View.GONE);
        stickerColorPickerPanel.setVisibility(View.GONE);
        shadowColorPanel.setVisibility(View.GONE);
        stickerColorPanel.setVisibility(View.GONE);
        stickerOpacityPanel.setVisibility(View.GONE);
        backgroundColorPanel.setVisibility(View.GONE);


        if (layout != null) {
            layout.setVisibility(View.VISIBLE);

            // The shown panel slides up over 250 ms and plays once (repeat 0).
            YoYo.with(Techniques.SlideInUp)
                    .duration(250L)
                    .repeat(0)
                    .playOn(layout);
        }


    }

    // Only one gradient stop frame is highlighted at a time: all three are cleared to transparent,
    // then the chosen one gets the highlight drawable. Null clears all three.
    public void highlightGradientFrame(View view) {

        gradientFrame1.setBackgroundColor(0);
        gradientFrame2.setBackgroundColor(0);
        gradientFrame3.setBackgroundColor(0);

        if (view != null)
            view.setBackgroundResource(2131230927);
    }

    // Same as highlightGradientFrame, over the five multi-colour frames.
    public void highlightMultiColorFrame(View view) {

        multiColorFrame1.setBackgroundColor(0);
        multiColorFrame2.setBackgroundColor(0);
        multiColorFrame3.setBackgroundColor(0);
        multiColorFrame4.setBackgroundColor(0);
        multiColorFrame5.setBackgroundColor(0);


        if (view != null)
            view.setBackgroundResource(2131230927);
    }


    // Replaces the bitmap of the sticker in edit mode, or adds a new sticker when none is being edited.
    public final void addSticker(Bitmap bitmap) {
        // Only the first StickerView2 found in edit mode gets the new bitmap; the method then
        // returns without adding a sticker.
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            if (canvasLayout.getChildAt(i) instanceof StickerView2) {
                if (((StickerView2) canvasLayout.getChildAt(i)).getEditMode()) {
                    StickerView2 sticker = (StickerView2) canvasLayout.getChildAt(i);
                    sticker.stickerBitmap = bitmap;
                    // The copy is mutable and ARGB_8888, so later changes to the sticker's bitmap
                    // do not touch the caller's bitmap.
                    sticker.stickerBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    sticker.invalidate();
                    return;
                }
            }
        }
        StickerView2 newSticker = new StickerView2(this);
        newSticker.setBitmap(bitmap);
        // ColorPickerHandler receives the sticker's operation callbacks and gets both the activity
        // and the new sticker.
        newSticker.setOperationListener(new ColorPickerHandler(this, newSticker));
        // FrameLayout converts these layout params into its own type and keeps the MATCH_PARENT
        // sizes, so the sticker view covers the whole canvas.
        canvasLayout.addView(newSticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        photoStickerList.add(newSticker);
        try {
            // Only one photo sticker is in edit mode after this: the previous active one is turned
            // off and the new one is turned on.
            if (this.activePhotoSticker != null) {
                this.activePhotoSticker.setInEdit(false);
            }
            this.activePhotoSticker = newSticker;
            newSticker.setInEdit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // With a template item, the sticker is built at once from the canvas's current size. Without
    // one, the text is handed to a task posted to the canvas, which runs after layout.
    public final void addTextSticker(String text, TemplateNamePojo pojo) {
        if (pojo != null) {
            TextSticker textSticker = new TextSticker(this);

            // The canvas width and height are 0 before the first layout pass, so this branch is
            // meant to run once the canvas has been measured.
            float mainWidth = this.canvasLayout.getWidth();
            float mainHeight = this.canvasLayout.getHeight();
            textSticker.mainWidth = mainWidth;
            textSticker.mainHeight = mainHeight;

            TextInfo textInfo = new TextInfo();

            // Template values are relative to the canvas width.
            textInfo.text = "" + pojo.getText();
            textInfo.width = (int) MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextWidth());
            textInfo.height = (int) MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextHeight());
            textInfo.x = MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextX());
            textInfo.y = MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextY());
            textInfo.rotation = MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextRotation());
            textSticker.applyNoShader();
            textSticker.primaryColor = pojo.getShaderColor1();
            textSticker.secondaryColor = pojo.getShaderColor2();
            textSticker.tertiaryColor = pojo.getShaderColor3();
            textSticker.shaderColors = pojo.getCustomeMultiColorarrFinal();



            textSticker.setShadowDistance((int) MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getShadowGap()));
            textSticker.setRotationX(MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextRotateX()));
            textSticker.setRotationY(MathUtils.scaleValue(canvasLayout.getWidth(), pojo.getTextRotateY()));
            // A negative opacity in the template keeps the sticker's default; zero or above is
            // applied as stored.
            if (pojo.getTextOpacity() >= 0.0f) {
                textSticker.setTextStickerOpacity(pojo.getTextOpacity());
            }
            if (pojo.getShadowOpacity() >= 0.0f) {
                textSticker.setTextStickerShadowOpacity(pojo.getShadowOpacity());
            }

            textSticker.shaderMode = pojo.getCustomShaderType();

            // The base text info has a transparent background and white text; colour then comes
            // from the shader settings copied above.
            textInfo.bgColor = 0;
            textInfo.textColor = Color.parseColor("#FFFFFF");
            textSticker.setTextInfo(textInfo);

            // The id is the current time in whole seconds, so stickers created within the same
            // second share an id.
            textSticker.setId((int) (System.currentTimeMillis() / 1000L));

            // The activity becomes the sticker's listener, receiving its touch and centring
            // callbacks.
            textSticker.borderHandler = this;
            textSticker.setBorderVisibility(true);


            // An empty font name keeps the sticker's default typeface. A named font missing from
            // the font directory falls back to the bundled fonts/f14.otf.
            if (!pojo.getFontName().isEmpty()) {
                if (isFontDownloaded(pojo.getFontName())) {
                    Typeface textFont = Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + pojo.getFontName());
                    textSticker.setTextTypeface(textFont);
                } else {
                    Typeface textFont = Typeface.createFromAsset(getAssets(), "fonts/f14.otf");
                    textSticker.setTextTypeface(textFont);
                }
            }

            // Shader type 1 needs a pattern image, which Glide fetches asynchronously from the
            // "KEY_AS" prefix plus "pattern/" into NameBitmapTarget. Other types apply their
            // shaders to both text layers at once.
            if (pojo.customShaderType == 1) {
                RequestBuilder<Bitmap> patternRequest = com.bumptech.glide.Glide.with(this).asBitmap()
                        .load(PrefsHelper.getString("KEY_AS", "") + "pattern/" + pojo.getBmpUrl());
                patternRequest.into(new NameBitmapTarget(textSticker, pojo));
            } else {
                textSticker.setFlippedShadowShader(true);
                textSticker.setRealTextShader(true);
            }
            // This sets the same control layout as onTouchDown; the selection call at the end
            // repeats that layout from the sticker's flipped-text visibility.
            if (pojo.getEnableShadow()) {
                textSticker.showFlippedText();
                this.distanceToolLayout.setVisibility(View.VISIBLE);
                this.lowerControlsLayout.setVisibility(View.GONE);
                this.shadowToolLayout.setVisibility(View.GONE);
                this.rotationPanel.setVisibility(View.GONE);
                this.flippedOpacityRow.setVisibility(View.VISIBLE);

                this.flipButton.setImageResource(2131231165);
            } else {
                textSticker.hideFlippedText();
                this.distanceToolLayout.setVisibility(View.GONE);
                this.lowerControlsLayout.setVisibility(View.VISIBLE);
                this.shadowToolLayout.setVisibility(View.VISIBLE);
                this.rotationPanel.setVisibility(View.VISIBLE);
                this.flippedOpacityRow.setVisibility(View.GONE);

                this.flipButton.setImageResource(2131231164);
                if (!pojo.getTextShadowLayer().isEmpty()) {
                    // The shadow string holds four comma-separated values: three floats and then
                    // an int. For "5,2,3,0" the call is setShadow(5.0, 2.0, 3.0, 0). A string with
                    // fewer than four parts throws here.
                    String[] textShadowLayers = pojo.getTextShadowLayer().split(",");
                    textSticker.setShadow(Float.parseFloat(textShadowLayers[0]), Float.parseFloat(textShadowLayers[1]),
                            Float.parseFloat(textShadowLayers[2]), Integer.parseInt(textShadowLayers[3]));
                }
            }
            canvasLayout.addView(textSticker);
            currentTextSticker = textSticker;
            // Calling onTouchDown with the new sticker selects it as a touch would: its border
            // shows, it comes to the front, the control layout follows its flipped-text state and
            // the text options panel opens.
            TextStickerListener textStickerListener = textSticker.borderHandler;
            if (textStickerListener != null) {
                textStickerListener.onTouchDown(textSticker);
            }
        } else {
            this.canvasLayout.post(new DelayedTask(this, 9, text));
        }
    }
}
