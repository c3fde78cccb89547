package com.main.all;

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
import app.adapter.GradientColorAdapter;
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
 * 4 (INVISIBLE) and 8 (GONE), and Toast.makeText gets 0 (LENGTH_SHORT). The suppression keeps lint
 * quiet about those literals.
 */
@SuppressLint({"WrongConstant"})
public class DisplayActivity extends ActivityHolder implements TextStickerListener {
    // These are static, so every instance of this activity shares these two lists and canvasRoot.
    // onCreate replaces both lists with empty ones, which drops whatever an earlier instance
    // collected.
    public static ArrayList textStickerList;
    public static ArrayList stickerViewList;
    // Assigned in onCreate and used by loadTemplate to post the template work. It stays set after
    // this activity finishes.
    public static RelativeLayout canvasRoot;
    // Read once by DialogCancelListener as a class marker; nothing fills it.
    public static ArrayList items;
    // The watermark inside canvasRoot (shown for a free save), and two views shown or hidden after
    // colour picks.
    public View boldButton;
    public View colorPanel;
    public View selectedColorLayout;
    public LinearLayout addLayerLayout;
    public ImageView opacityCloseButton;
    public TextView patternTitle;
    public int activeTabIndex;
    public LinearLayout editControlLayout;
    public RecyclerView shadowStyleList;
    public TextView patternColorLabel;
    public LinearLayout styleLayout;
    public LinearLayout lowerControlsLayout;
    public TextView shadowTitle;
    public ImageView closeEditButton;
    public LinearLayout stickerPanel;
    public LinearLayout opacityLayout;
    public TextView shadowHint;
    public ImageView alignBottomLeftIcon;
    public LinearLayout backgroundPanel;
    public SeekBar multiSeekBar2;
    public LinearLayout alphaPanel;
    public ImageView alignBottomMiddleIcon;
    public StringBuffer textBuffer;
    public SeekBar multiSeekBar3;
    public ImageView alphaCloseButton;
    public ImageView alignBaseLineIcon;
    public ColorTabPagerAdapter editorHelper;
    public SeekBar firstSeekBar;
    public RecyclerView alphaList;
    public ImageView alignCenterLeftIcon;
    public SeekBar secondSeekBar;
    public TextView alphaTitle;
    public ImageView alignBottomRightIcon;
    public SeekBar leftSeekBar;
    public TextView alphaHint;
    public ImageView alignRightCenterIcon;
    public Dialog loadingDialog;
    public SeekBar rightSeekBar;
    public ImageView brushCloseButton;
    public TextView alignBottomLeftLabel;
    public ImageView layerDownButton;
    public SeekBar darknessSeekBar;
    public TextView brushTitle;
    public TextView alignLeftCenterLabel;
    public ImageView doneButton;
    public CustomSeekBar customSeekBar;
    public TextView brushHint;
    public TextView alignRightCenterLabel;
    public int colorIndex;
    public ImageView flipButton;
    public LinearLayout rotationPanel;
    public TextView alignCenterMiddleLabel;
    public LinearLayout frameSelectPanel;
    public ImageView darknessCloseButton;
    public ScrollView scrollView;
    public TextView alignBottomRightLabel;
    public ImageView closeButton;
    public ImageView layerCloseButton;
    public TextView alignBaseLineLabel;
    public GuidelineImageView guideline;
    public ImageView deleteButton;
    public TextView layerTitle;
    public RecyclerView layerList;
    public ImageView closeTextButton;
    public TextView layerHint;
    public LinearLayout effectPanel;
    public RecyclerView gradientList;
    public View textPanel;
    public View mainPanelView;
    public SeekBar valueSeekBar;
    public RecyclerView fontFamilyList;
    public SmartTabLayout fontTabs;
    public View applyPanelView;
    public TextView valueLabel;
    public RecyclerView stickerCategoryList;
    public ViewPager fontViewPager;
    public ImageView mainCloseButton;
    public CardView colorCardOne;
    public View sampleView;
    public TextView textPanelTitle;
    public ImageView applyButton;
    public BrightnessSlideBar brightnessBar;
    public View stickerView;
    public TextView textPanelHint;
    public ImageView applyCloseButton;
    public ColorPickerView colorPicker;
    public LinearLayout textStylePanel;
    public TextView cropTitle;
    public ImageView textColorSelector;
    public LinearLayout gradientPanel;
    public FrameLayout canvasLayout;
    public TextView cropHint;
    public TextView mainTitle;
    public ImageView backgroundImage;
    public LinearLayout textEditPanel;
    public TextView mainHint;
    public View separator;
    public ImageView bottomLeftIcon;
    public ImageView keyboardButton;
    public TextView applyTitle;
    public ImageView confirmButton;
    public ImageView saveIcon;
    public ImageView bottomRightIcon;
    public ImageView styleButton;
    public TextView applyHint;
    public FrameLayout gradientFrame1;
    public ImageView backIcon;
    public ImageView frameImage;
    public View textEditBar;
    public RecyclerView colorList;
    public FrameLayout gradientFrame2;
    public SeekBar alphaSeekBar;
    public StickerView2 activeSticker;
    public ViewPager colorViewPager;
    public RecyclerView gradientColorList;
    public FrameLayout gradientFrame3;
    public TextView editBarTitle;
    public CardView gradientCard1;
    public TextView editBarHint;
    public CardView gradientCard2;
    public ImageView textEditCloseButton;
    public CardView gradientCard3;
    public ImageView colorCloseButton;
    public LinearLayout stickerSelectPanel;
    public BrightnessSlideBar gradientBrightness;
    public TextView gradientTabLabel;
    public View colorBar;
    public LinearLayout shadowPanel;
    public ColorPickerView gradientColorPicker;
    public TextView solidTabLabel;
    public SmartTabLayout colorTabs;
    public ImageView shadowCloseButton;
    public TextView multiTabLabel;
    public ViewPager stickerViewPager;
    public FrameLayout colorFrame1;
    public Uri outputUri;
    public LinearLayout colorPanelLayout;
    public FrameLayout colorFrame2;
    public Bitmap selectedBitmap;
    public CardView colorPanelCard;
    public FrameLayout colorFrame3;
    public LinearLayout multiColorPanel;
    public TextView multiTitleLabel;
    public BrightnessSlideBar colorBrightness;
    public FrameLayout colorFrame4;
    public ImageView multiColorCloseButton;
    public LinearLayout colorLayout;
    public ColorPickerView colorPicker2;
    public FrameLayout colorFrame5;
    public CardView multiColorCard;
    public LinearLayout colorOrGradientOne;
    public TextView colorPanelTitle;
    public CardView cardColor;
    public BrightnessSlideBar multiColorBrightness;
    public LinearLayout opacityPanel;
    public TextView colorPanelHint;
    public CardView cardColor2;
    public ColorPickerView shadowColorPicker;
    public LinearLayout colorOrGradientThree;
    public TextView textColorLabel;
    public CardView cardColor3;
    public TextView multiColorTitle;
    public LinearLayout colorOrGradientFour;
    public TextView bgColorLabel;
    public CardView cardColor4;
    public TextView multiColorHint;
    public LinearLayout alignLayout;
    public LinearLayout strokePanel;
    public CardView cardColor5;
    public CardView multiColorButton;
    public LinearLayout mainPanel;
    public ImageView strokeCloseButton;
    public BrightnessSlideBar textBrightness;
    public TextView rightValueLabel;
    public LinearLayout darknessPanel;
    public ImageView alignCloseButton;
    public ColorPickerView textColorPicker;
    public TextView leftValueLabel;
    public LinearLayout fontStylePanel;
    public RecyclerView fontStyleList;
    public TextView fontStyleLabel;
    public TextView seekValueLabel1;
    public LinearLayout addTextLayout;
    public TextView strokeTitle;
    public TextView stickerLabel;
    public TextView seekValueLabel2;
    public LinearLayout mainControlLayout;
    public TextView strokeHint;
    public LinearLayout patternFrame;
    public TextView seekValueLabel3;
    public LinearLayout extraControlLayout;
    public LinearLayout shadowLayout;
    public LinearLayout rootPanel;
    public LinearLayout layerControlLayout;
    public ImageView shadowLayoutCloseButton;
    public Dialog exitDialog;
    public String pendingText;
    // Mirrors whether the selected text sticker shows its flipped text. onTouchDown sets it again
    // on every selection.
    public boolean isTextSelected = true;
    // handleCropResult reads this in mode "2". True sends the cropped image into the current text
    // sticker as a shader; false makes it the canvas background.
    public Boolean hasTextEdit = Boolean.FALSE;
    // onActivityResult sets this before cropping. "1" turns the crop into an image sticker, and
    // "2" into a background or text shader. The empty start value matches neither branch, so a
    // crop result with no earlier pick does nothing.
    public String pickMode = "";
    public TextSticker currentTextSticker = null;
    // -1 stands for no selection in these three indexes.
    public int fontSelectionIndex = -1;
    public int colorSelectionIndex = -1;
    public int textSelectionIndex = -1;
    public final String[] drawText = {"", "", "", "", ""};
    public final ArrayList<String> fontNames = new ArrayList<>();
    public ArrayList<String> colorItems = new ArrayList<>();
    public int selectedColorIndex = 0;
    // A string flag, not a boolean. It is reset to "no" before every rewarded-ad load and passed
    // unchanged to SaveActivity under "rewarededAdsShow".
    public String rewardAdState = "no";
    public boolean isAdShown = false;
    // This is an opaque ARGB grey: -8355712 is 0xFF808080 read as a signed int.
    public int defaultShadowColor = -8355712;
    public int stickerCount = 0;
    // A set, so adding the same id twice keeps a single entry.
    public final HashSet usedTemplateIds = new HashSet<>();
    public final ActivityTouchListener touchListener = new ActivityTouchListener(this);
    public ArrayList<String> templateNames = new ArrayList<>();
    public final ArrayList<Integer> stickerOptions = new ArrayList<>();
    public ArrayList<String> colorOptions = new ArrayList<>();
    public final ArrayList<Integer> templateStickers = new ArrayList<>();

    public static void createAppFolder() {
        try {
            // mkdirs runs only when the folder is missing. Any failure is printed and ignored, so
            // callers cannot tell whether the folder exists afterwards.
            File file = new File(FileUtils.getFontDirectory());
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renders the layout, including its background, into a bitmap of the given size.
    public static Bitmap captureLayout(RelativeLayout view2, int height, int width) {
        // The bitmap takes width first, while this method takes height first, so callers must pass
        // (view, height, width). ARGB_8888 keeps an alpha channel, so areas that neither the
        // background nor the view paints stay transparent.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view2.getBackground();
        // A layout without a background skips this step, and only the view's own drawing reaches
        // the canvas.
        if (background != null) {
            background.draw(canvas);
        }
        view2.draw(canvas);
        return createBitmap;
    }

    // Explains why permissions are needed. The positive button hands over to OpenSettingsListener.
    public static void showPermissionDialog(DisplayActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new OpenSettingsListener(activity));
        builder.setNegativeButton("Cancel", new DialogCancelListener(2));
        builder.show();
    }

    public final void checkStoragePermissions() {

        // On API 33 and above no storage permission is requested, and the font folder is created
        // directly. Below 33, Dexter asks for read and write storage access and
        // PermissionsCheckListener handles the outcome. onSameThread delivers the callbacks on the
        // calling thread.
        if (Build.VERSION.SDK_INT >= 33) {


            createAppFolder();


        } else
            Dexter.withActivity(this).withPermissions(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            ).withListener(new PermissionsCheckListener(this, 1)).withErrorListener(new EditorCallbacks(5, this)).onSameThread().check();
    }

    // Checks only that a file with this name exists in the font folder. Its contents are not
    // checked.
    public final boolean isFontDownloaded(String str) {
        try {
            return new File(FileUtils.getFontDirectory() + "/" + str).exists();
        } catch (Exception e) {
            // The toast appears only when building the path throws. A plain missing file returns
            // false silently.
            Toast.makeText(this, "Font Not Found", 0).show();
            e.printStackTrace();
            return false;
        }
    }

    public final void loadRewardedAd() {
        // Cleared first, so the next save reports no reward until AdCallbackHandler's reward listener changes it.
        this.rewardAdState = "no";

        AdRequest.Builder requestConfig = new AdRequest.Builder();
        AdRequest request = requestConfig.build();
        // AdCallbackHandler receives the load result. The ad unit id comes from a string resource.
        RewardedAd.load(this, getResources().getString(2131951647), request, new AdCallbackHandler(this, 0));
    }

    public final void setupGradientPicker() {
        try {
            // Only the listener registration is guarded. The slider and lifecycle calls below
            // still run if it failed.
            this.gradientColorPicker.setColorListener(new ColorPickerListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The slider is placed at position 1.0 before it is attached. Binding the picker to this
        // activity's lifecycle lets the library tie its state to the activity.
        this.gradientBrightness.setSelectorPosition(1.0f);
        this.gradientColorPicker.attachBrightnessSlider(this.gradientBrightness);
        this.gradientColorPicker.setLifecycleOwner(this);
    }

    // One text colour picker serves every card. Each call replaces the listener, so only the
    // latest cardView and color pair receives picks. Any failure here leaves the previous listener
    // in place.
    public final void setupColorPicker(CardView cardView, int color) {

        try {
            this.textColorPicker.setColorListener(new ColorSelectListener(this, color, cardView));
            this.textBrightness.setSelectorPosition(1.0f);
            this.textColorPicker.attachBrightnessSlider(this.textBrightness);
            this.textColorPicker.setLifecycleOwner(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Restores a saved template: background image or colour, frame, and then the text and sticker
    // items.
    public final void loadTemplate() {
        // The template arrives as JSON in preferences, and with nothing stored the screen opens
        // blank. A malformed string or missing fields throw out of this method, and onCreate
        // catches that.
        String prefString = PrefsHelper.getString("TEMPLATE_STRING", "");
        if (!prefString.isEmpty()) {
            TemplatePojo templatePojo2 = (TemplatePojo) new Gson().fromJson(prefString, new TemplateTypeToken().getType());
            // Image URLs are built from the KEY_AS preference prefix, a folder name and the file
            // name from the template.
            if (!templatePojo2.getBackground().isEmpty()) {
                com.bumptech.glide.Glide.with(this)
                        .load(PrefsHelper.getString("KEY_AS", "") + "background/" + templatePojo2.getBackground()).into(this.backgroundImage);
                templatePojo2.getBackground();
            }
            // A non-zero colour clears the current drawable and sets the colour. Zero is read as
            // no colour, so a template cannot ask for a fully transparent colour.
            if (templatePojo2.getBackgroundColor() != 0) {
                templatePojo2.getBackgroundColor();
                this.backgroundImage.setImageDrawable(null);
                this.backgroundImage.setBackgroundColor(templatePojo2.getBackgroundColor());
                templatePojo2.getBackgroundColor();
            }
            if (!templatePojo2.getFrame().isEmpty()) {

                com.bumptech.glide.Glide.with(this)
                        .load(PrefsHelper.getString("KEY_AS", "") + "frames/" + templatePojo2.getFrame()).into(this.frameImage);
                templatePojo2.getFrame();
            }
            // Posted instead of run inline. During onCreate the canvas has not been laid out and
            // reports width 0, while text stickers size themselves from the canvas width.
            canvasRoot.post(new DelayedTask(this, 10, templatePojo2));
        }
    }

    // Turns a finished crop into an image sticker, a text shader or the background, depending on
    // pickMode.
    public final void handleCropResult(Intent intent) {
        // Only a uCrop result carries this extra. Picker results also reach this method, find null
        // here and do nothing.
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
            if (this.pickMode.equals("1")) {
                addSticker(this.selectedBitmap);
                return;
            }
            if (this.pickMode.equals("2")) {
                // The shader is refreshed before the bitmap goes in. shaderMode 1 selects the
                // bitmap pattern, and both the flipped shadow and the real text then use it.
                if (this.hasTextEdit.booleanValue()) {
                    refreshTextSticker();
                    TextSticker textSticker = this.currentTextSticker;
                    Bitmap bitmap = this.selectedBitmap;
                    textSticker.shaderMode = 1;
                    textSticker.placeholderBitmap = bitmap;
                    textSticker.setFlippedShadowShader(true);
                    textSticker.setRealTextShader(true);


                } else {
                    // Outside a text edit, the cropped image replaces the canvas background
                    // through Glide.
                    com.bumptech.glide.Glide.with(this).load(this.selectedBitmap).into(this.backgroundImage);
                }
            }
        }
    }

    public final void applyTemplate(TemplatePojo templatePojo) {
        // Logs the whole template as JSON at error level on every apply.
        Log.e("Orin", "" + new Gson().toJson(templatePojo));
        // Items are staggered 300 ms apart, and text and sticker items share the same schedule.
        // For example, the third text item and the third sticker item both fire at 600 ms, and ten
        // text items finish at 2700 ms.
        for (int i = 0; i < templatePojo.getTemplateNamePojos().size(); i++) {
            new Handler().postDelayed(new TemplateItemRunnable(this, templatePojo, i, 0), i * 300);
        }
        for (int i2 = 0; i2 < templatePojo.getTemplateStickerPojos().size(); i2++) {
            new Handler().postDelayed(new TemplateItemRunnable(this, templatePojo, i2, 1), i2 * 300);
        }
        // Opens the text options straight away, before any delayed item has been added.
        openClosedLayout(this.mainPanel);
    }

    // Full-screen dialog for editing the current text sticker's text.
    public final void showEditTextDialog() {
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView. The
            // transparent ColorDrawable leaves the look to the layout.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            dialog.setContentView(2131558487);
            EditText editText = (EditText) dialog.findViewById(2131362927);
            editText.requestFocus();
            // Needs a current text sticker. With none this throws, the catch below swallows it,
            // and no dialog appears.
            editText.setText(this.currentTextSticker.getRealtext().getText().toString());
            // Puts the cursor after the existing text. The next call uses 2, which is
            // InputMethodManager.SHOW_FORCED, so the keyboard opens together with the dialog.
            editText.setSelection(editText.getText().length());
            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 0);
            View view = (ImageView) dialog.findViewById(2131361973);
            dialog.findViewById(2131361972).setOnClickListener(new DialogDismissKeyboardListener(this, dialog, 1));
            view.setOnClickListener(new TextInputConfirmListener(this, editText, dialog, 1));
            dialog.setOnCancelListener(new KeyboardHideOnCancelListener(this));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void pickImage(int requestCode) {

        try {
            // The result returns to onActivityResult under requestCode, which handles 1 (sticker)
            // and 2 (background or shader). If no app handles GET_CONTENT, the exception is
            // printed and nothing opens.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateFontList() {
        this.fontFamilyList.setAdapter(new SolidColorAdapter(this.colorOptions, new EditorCallbacks(11, this)));
    }

    public final void setupFrameList() {
        RecyclerView recyclerView = this.gradientColorList;
        ArrayList arrayList = this.colorItems;
        EditorCallbacks callbacks = new EditorCallbacks(4, this);
        GradientColorAdapter gradientColorAdapter = new GradientColorAdapter();
        // -1 starts with no gradient highlighted. items is the same list object as colorItems,
        // so changes to that list reach the adapter, but a new list assigned to the field later
        // does not.
        gradientColorAdapter.selectedPosition = -1;
        gradientColorAdapter.owner = callbacks;
        gradientColorAdapter.items = arrayList;
        recyclerView.setAdapter(gradientColorAdapter);
    }

    public final void setupStickerList() {
        this.layerList.setAdapter(new SolidColorAdapter(this.templateNames, new EditorCallbacks(6, this)));
    }

    public final void refreshTextSticker() {
        this.currentTextSticker.applyNoShader();
        this.currentTextSticker.setText(this.currentTextSticker.getText().toString());
    }

    // Writes the bitmap as a PNG, opens SaveActivity on it, and closes this editor.
    public final void saveBitmapToGallery(Bitmap bitmap) {
        try {

            // Output goes to the public Pictures folder, inside a subfolder named by a string
            // resource. Both folders are created if missing.
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(picturesDir, getResources().getString(2131951707));
            picturesDir.mkdirs();
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name carries the current time in milliseconds, as IMG_<millis>.png. A clash can
            // only happen within one millisecond, and the older file is deleted first.
            File file2 = new File(file, "IMG_" + Calendar.getInstance().getTimeInMillis() + ".png");
            if (file2.exists()) {
                file2.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The scan makes the new file show up in gallery apps.
            MediaScannerConnection.scanFile(this, new String[]{file2.getAbsolutePath()}, null, null);
            Intent intent = new Intent(this, (Class<?>) SaveActivity.class);
            intent.putExtra("picture_path", file2.getAbsolutePath());
            // The path is sent twice: once as a String and once as the File itself, which is
            // Serializable.
            intent.putExtra("picture_file", file2);
            intent.putExtra("rewarededAdsShow", this.rewardAdState);
            startActivity(intent);
            // The editor finishes after the hand-over, so back from SaveActivity does not return
            // here. On any failure nothing is launched and the editor stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyDarkTheme() {
        try {
            // Every listed icon and label returns to #202427. All calls share one try, so the
            // first failure skips the remaining resets.
            this.mainControlLayout.setBackgroundColor(0);
            this.editControlLayout.setBackgroundColor(0);
            this.colorOrGradientFour.setBackgroundColor(0);
            this.alignBottomLeftIcon.setColorFilter(Color.parseColor("#202427"));
            this.alignBottomMiddleIcon.setColorFilter(Color.parseColor("#202427"));
            this.alignBaseLineIcon.setColorFilter(Color.parseColor("#202427"));
            this.alignCenterLeftIcon.setColorFilter(Color.parseColor("#202427"));
            this.alignBottomRightIcon.setColorFilter(Color.parseColor("#202427"));
            this.alignRightCenterIcon.setColorFilter(Color.parseColor("#202427"));
            this.bottomRightIcon.setColorFilter(Color.parseColor("#202427"));
            this.bottomLeftIcon.setColorFilter(Color.parseColor("#202427"));
            this.alignBottomLeftLabel.setTextColor(Color.parseColor("#202427"));
            this.alignLeftCenterLabel.setTextColor(Color.parseColor("#202427"));
            this.alignRightCenterLabel.setTextColor(Color.parseColor("#202427"));
            this.alignCenterMiddleLabel.setTextColor(Color.parseColor("#202427"));
            this.alignBottomRightLabel.setTextColor(Color.parseColor("#202427"));
            this.alignBaseLineLabel.setTextColor(Color.parseColor("#202427"));
            this.patternColorLabel.setTextColor(Color.parseColor("#202427"));
            this.patternTitle.setTextColor(Color.parseColor("#202427"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateEditMode() {
        // The button shows as soon as any image sticker is in edit mode, and hides only when none
        // is.
        boolean z = false;
        try {
            for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                if ((this.canvasLayout.getChildAt(i) instanceof StickerView2) && ((StickerView2) this.canvasLayout.getChildAt(i)).getEditMode()) {
                    this.deleteButton.setVisibility(0);
                    z = true;
                }
            }
            if (!z) {
                this.deleteButton.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearBorders() {
        // Only text stickers lose their border; image stickers keep their edit state.
        int childCount = canvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (canvasLayout.getChildAt(i) instanceof TextSticker) {
                ((TextSticker) canvasLayout.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 55 is handled before the null-intent check, so it runs even for a result without
        // data. An exception here ends all handling of the result.
        if (i == 55) {
            try {
                addSticker(null);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Every branch below needs the intent. A result with no intent ends here.
        if (intent == null) {
            return;
        }
        try {
            if (i == 1) {
                this.pickMode = "1";
                Uri data = intent.getData();
                try {
                    // Both picks crop into the same cache file, so each crop overwrites the
                    // previous one.
                    Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                    Intent intent2 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", data);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                    UCrop.Options errorHandler = new UCrop.Options();
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    Bundle options = (Bundle) errorHandler.getOptionBundle();
                    // The crop output is PNG at quality 100.
                    options.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
                    options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                    bundle.putAll(options);
                    intent2.setClass(this, UCropActivity.class);
                    intent2.putExtras(bundle);
                    // Crops come back under request code 69 and reach handleCropResult through the
                    // call at the end.
                    startActivityForResult(intent2, 69);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (i == 2) {
                this.pickMode = "2";
                Uri data2 = intent.getData();

                Uri fromFile2 = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                Intent intent3 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.yalantis.ucrop.InputUri", data2);
                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile2);
                UCrop.Options errorHandler2 = new UCrop.Options();
                Bitmap.CompressFormat format2 = Bitmap.CompressFormat.PNG;
                Bundle options2 = (Bundle) errorHandler2.getOptionBundle();
                options2.putString("com.yalantis.ucrop.CompressionFormatName", format2.name());
                options2.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                bundle2.putAll(options2);
                // Background and text-shader crops are fixed to a square. Sticker crops in the
                // branch above have no fixed ratio.
                bundle2.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                bundle2.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                intent3.setClass(this, UCropActivity.class);
                intent3.putExtras(bundle2);
                startActivityForResult(intent3, 69);
            }
            // Runs for every request code, not only 69. It acts only when the intent carries
            // uCrop's output URI.
            handleCropResult(intent);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes whichever panel is open by clicking that panel's own close button, so
        // back and the button share one close path. The checks run in this order and stop at the
        // first visible panel. A new panel needs a branch here as well as in openClosedLayout.
        if (this.mainPanel.getVisibility() == 0) {
            this.confirmButton.performClick();
        } else if (this.textPanel.getVisibility() == 0) {
            this.closeButton.performClick();
        } else if (this.textEditBar.getVisibility() == 0) {
            this.keyboardButton.performClick();
        } else if (this.alphaPanel.getVisibility() == 0) {
            this.alphaCloseButton.performClick();
        } else if (this.strokePanel.getVisibility() == 0) {
            this.strokeCloseButton.performClick();
        } else if (this.shadowLayout.getVisibility() == 0) {
            this.shadowLayoutCloseButton.performClick();
        } else if (this.colorBar.getVisibility() == 0) {
            this.textEditCloseButton.performClick();
        } else if (this.darknessPanel.getVisibility() == 0) {
            this.brushCloseButton.performClick();
        } else if (this.opacityPanel.getVisibility() == 0) {
            this.layerCloseButton.performClick();
        } else if (this.mainPanelView.getVisibility() == 0) {
            this.mainCloseButton.performClick();
        } else if (this.applyPanelView.getVisibility() == 0) {
            this.applyCloseButton.performClick();
        } else if (this.colorPanelLayout.getVisibility() == 0) {
            this.colorCloseButton.performClick();
        } else if (this.shadowPanel.getVisibility() == 0) {
            this.shadowCloseButton.performClick();
        } else if (this.textEditPanel.getVisibility() == 0) {
            this.closeTextButton.performClick();
        } else if (this.multiColorPanel.getVisibility() == 0) {
            this.multiColorCloseButton.performClick();
        } else if (this.backgroundPanel.getVisibility() == 0) {
            this.backIcon.performClick();
        } else {
            // Only when every panel is closed does back offer to leave. The offer is a dialog with
            // its own banner ad.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            dialog.setContentView(2131558488);
            ((TextView) dialog.findViewById(2131362876)).setText("Do you want to exit without saving image ?");
            ActivityHolder.loadBanner((AdView) dialog.findViewById(2131361881));
            dialog.findViewById(2131362907).setOnClickListener(new MenuClickListener(this, 4));
            dialog.findViewById(2131362885).setOnClickListener(new ActivityDialogClickListener(this, dialog, 2));
            dialog.show();
        }
    }

    @Override
    public void onCenterX(View rootView) {
        // Both flags are set on every callback, so no earlier guide state lingers. invalidate
        // requests the redraw.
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
        // Views are looked up only after the content view is set. Everything below depends on
        // these references, so the lookups must stay ahead of the listener wiring and
        // loadTemplate.
        setContentView(2131558431);
        this.guideline = (GuidelineImageView) findViewById(2131362206);
        this.boldButton = findViewById(R.id.watermark);
        this.colorPanel = findViewById(R.id.colorPanel);
        this.selectedColorLayout = findViewById(R.id.selectedColorLayout);
        // Runs before the views are bound. On API 33 and above it creates the font folder right
        // here.
        checkStoragePermissions();


        this.stickerPanel = (LinearLayout) findViewById(2131362437);
        this.layerList = (RecyclerView) findViewById(2131362627);
        this.sampleView = findViewById(2131362944);
        this.gradientList = (RecyclerView) findViewById(2131362629);
        this.textStylePanel = (LinearLayout) findViewById(2131362431);
        this.saveIcon = (ImageView) findViewById(2131362292);
        this.backgroundPanel = (LinearLayout) findViewById(2131362396);
        this.fontFamilyList = (RecyclerView) findViewById(2131362623);
        this.stickerView = findViewById(2131362941);
        this.stickerCategoryList = (RecyclerView) findViewById(2131362616);
        this.gradientPanel = (LinearLayout) findViewById(2131362427);
        this.backIcon = (ImageView) findViewById(2131362279);
        this.layerDownButton = (ImageView) findViewById(2131362300);
        this.frameSelectPanel = (LinearLayout) findViewById(2131362438);
        this.alphaSeekBar = (SeekBar) findViewById(2131362680);
        this.doneButton = (ImageView) findViewById(2131362298);
        this.confirmButton = (ImageView) findViewById(2131362293);
        this.shadowPanel = (LinearLayout) findViewById(2131362402);
        this.shadowCloseButton = (ImageView) findViewById(2131362281);
        this.colorFrame1 = (FrameLayout) findViewById(2131362164);
        this.colorFrame2 = (FrameLayout) findViewById(2131362173);
        this.colorFrame3 = (FrameLayout) findViewById(2131362174);
        this.colorFrame4 = (FrameLayout) findViewById(2131362172);
        this.colorFrame5 = (FrameLayout) findViewById(2131362171);
        this.cardColor = (CardView) findViewById(2131361995);
        this.cardColor2 = (CardView) findViewById(2131361997);
        this.cardColor3 = (CardView) findViewById(2131361996);
        this.cardColor4 = (CardView) findViewById(2131361994);
        this.cardColor5 = (CardView) findViewById(2131361993);
        this.textBrightness = (BrightnessSlideBar) findViewById(2131361953);
        this.textColorPicker = (ColorPickerView) findViewById(2131362030);
        this.fontStyleLabel = (TextView) findViewById(2131362847);
        this.stickerLabel = (TextView) findViewById(2131362868);
        this.textPanel = findViewById(2131362262);
        this.closeButton = (ImageView) findViewById(2131362291);
        this.fontTabs = (SmartTabLayout) findViewById(2131362774);
        this.fontViewPager = (ViewPager) findViewById(2131362955);
        this.textPanelTitle = (TextView) findViewById(2131362853);
        this.textPanelHint = (TextView) findViewById(2131362874);
        this.deleteButton = (ImageView) findViewById(2131362299);
        this.closeTextButton = (ImageView) findViewById(2131362285);
        this.colorCardOne = (CardView) findViewById(2131361985);
        this.brightnessBar = (BrightnessSlideBar) findViewById(2131361952);
        this.colorPicker = (ColorPickerView) findViewById(2131362029);
        this.cropTitle = (TextView) findViewById(2131362846);
        this.cropHint = (TextView) findViewById(2131362867);
        this.textEditPanel = (LinearLayout) findViewById(2131362406);
        this.textEditBar = findViewById(2131362259);
        this.keyboardButton = (ImageView) findViewById(2131362278);
        this.colorViewPager = (ViewPager) findViewById(2131362953);
        this.editBarTitle = (TextView) findViewById(2131362841);
        this.editBarHint = (TextView) findViewById(2131362862);
        this.styleButton = (ImageView) findViewById(2131362272);
        this.colorBar = findViewById(2131362260);
        this.textEditCloseButton = (ImageView) findViewById(2131362280);
        this.colorCloseButton = (ImageView) findViewById(2131362283);
        this.colorTabs = (SmartTabLayout) findViewById(2131362773);
        this.stickerViewPager = (ViewPager) findViewById(2131362954);
        this.colorPanelTitle = (TextView) findViewById(2131362842);
        this.textColorLabel = (TextView) findViewById(2131362843);
        this.bgColorLabel = (TextView) findViewById(2131362864);
        this.colorPanelHint = (TextView) findViewById(2131362863);
        this.colorPanelLayout = (LinearLayout) findViewById(2131362403);
        this.colorPanelCard = (CardView) findViewById(2131361983);
        this.colorBrightness = (BrightnessSlideBar) findViewById(2131361949);
        this.colorPicker2 = (ColorPickerView) findViewById(2131362025);
        this.styleLayout = (LinearLayout) findViewById(2131362433);
        this.strokePanel = (LinearLayout) findViewById(2131362425);
        this.strokeCloseButton = (ImageView) findViewById(2131362289);
        this.alignCloseButton = (ImageView) findViewById(2131362274);
        this.fontStyleList = (RecyclerView) findViewById(2131362622);
        // Orientation 0 is horizontal, so a span count of 2 gives two rows that scroll sideways.
        // The two lists below use the same setup.
        this.fontStyleList.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
        this.strokeTitle = (TextView) findViewById(2131362851);
        this.strokeHint = (TextView) findViewById(2131362872);
        this.shadowLayout = (LinearLayout) findViewById(2131362411);
        this.shadowLayoutCloseButton = (ImageView) findViewById(2131362286);
        this.opacityCloseButton = (ImageView) findViewById(2131362273);
        this.shadowStyleList = (RecyclerView) findViewById(2131362618);
        this.shadowStyleList.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
        this.shadowTitle = (TextView) findViewById(2131362848);
        this.shadowHint = (TextView) findViewById(2131362869);
        this.alphaPanel = (LinearLayout) findViewById(2131362413);
        this.alphaCloseButton = (ImageView) findViewById(2131362287);
        this.alphaList = (RecyclerView) findViewById(2131362619);
        this.alphaList.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
        this.alphaTitle = (TextView) findViewById(2131362849);
        this.alphaHint = (TextView) findViewById(2131362870);
        this.brushCloseButton = (ImageView) findViewById(2131362290);
        this.brushTitle = (TextView) findViewById(2131362852);
        this.brushHint = (TextView) findViewById(2131362873);
        this.rotationPanel = (LinearLayout) findViewById(2131362685);
        this.scrollView = (ScrollView) findViewById(2131362688);
        this.layerCloseButton = (ImageView) findViewById(2131362277);
        this.layerTitle = (TextView) findViewById(2131362840);
        this.layerHint = (TextView) findViewById(2131362861);
        this.mainCloseButton = (ImageView) findViewById(2131362288);
        this.mainTitle = (TextView) findViewById(2131362850);
        this.mainHint = (TextView) findViewById(2131362871);
        this.mainPanelView = findViewById(2131362261);
        this.applyPanelView = findViewById(2131362404);
        this.colorList = (RecyclerView) findViewById(2131362620);
        this.gradientColorList = (RecyclerView) findViewById(2131362626);
        this.applyButton = (ImageView) findViewById(2131362335);
        this.applyCloseButton = (ImageView) findViewById(2131362282);
        this.textColorSelector = (ImageView) findViewById(2131362275);
        this.applyTitle = (TextView) findViewById(2131362844);
        this.applyHint = (TextView) findViewById(2131362865);
        this.gradientFrame1 = (FrameLayout) findViewById(2131362166);
        this.gradientFrame2 = (FrameLayout) findViewById(2131362167);
        this.gradientFrame3 = (FrameLayout) findViewById(2131362168);
        this.gradientCard1 = (CardView) findViewById(2131361986);
        this.gradientCard2 = (CardView) findViewById(2131361988);
        this.gradientCard3 = (CardView) findViewById(2131361987);
        this.gradientBrightness = (BrightnessSlideBar) findViewById(2131361950);
        this.gradientColorPicker = (ColorPickerView) findViewById(2131362027);
        this.stickerSelectPanel = (LinearLayout) findViewById(2131362429);
        this.separator = findViewById(2131362942);
        this.multiColorPanel = (LinearLayout) findViewById(2131362405);
        this.multiColorCloseButton = (ImageView) findViewById(2131362284);
        this.multiColorCard = (CardView) findViewById(2131361984);
        this.multiColorBrightness = (BrightnessSlideBar) findViewById(2131361951);
        this.shadowColorPicker = (ColorPickerView) findViewById(2131362028);
        this.multiColorTitle = (TextView) findViewById(2131362845);
        this.multiColorHint = (TextView) findViewById(2131362866);
        this.effectPanel = (LinearLayout) findViewById(2131362423);
        this.colorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.gradientColorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.rootPanel = (LinearLayout) findViewById(2131362408);
        this.canvasLayout = (FrameLayout) findViewById(2131362791);
        this.colorOrGradientOne = (LinearLayout) findViewById(2131362212);
        this.opacityPanel = (LinearLayout) findViewById(2131362448);
        this.colorOrGradientThree = (LinearLayout) findViewById(2131362812);
        this.colorOrGradientFour = (LinearLayout) findViewById(2131362184);
        this.multiSeekBar2 = (SeekBar) findViewById(2131362649);
        this.multiSeekBar3 = (SeekBar) findViewById(2131362650);
        this.firstSeekBar = (SeekBar) findViewById(2131362561);
        this.secondSeekBar = (SeekBar) findViewById(2131362712);
        this.customSeekBar = (CustomSeekBar) findViewById(2131361938);
        this.flipButton = (ImageView) findViewById(2131362369);
        this.opacityLayout = (LinearLayout) findViewById(2131362711);
        this.lowerControlsLayout = (LinearLayout) findViewById(2131361936);
        this.leftSeekBar = (SeekBar) findViewById(2131362701);
        this.rightSeekBar = (SeekBar) findViewById(2131362702);
        this.rightValueLabel = (TextView) findViewById(2131362888);
        this.leftValueLabel = (TextView) findViewById(2131362878);
        this.seekValueLabel1 = (TextView) findViewById(2131362879);
        this.seekValueLabel2 = (TextView) findViewById(2131362880);
        this.seekValueLabel3 = (TextView) findViewById(2131362839);
        this.darknessSeekBar = (SeekBar) findViewById(2131362710);
        this.darknessPanel = (LinearLayout) findViewById(2131362709);
        this.darknessCloseButton = (ImageView) findViewById(2131361926);
        this.patternFrame = (LinearLayout) findViewById(2131362424);
        this.closeEditButton = (ImageView) findViewById(2131362918);
        this.fontStylePanel = (LinearLayout) findViewById(2131362562);
        this.patternTitle = (TextView) findViewById(2131362909);
        this.patternColorLabel = (TextView) findViewById(2131362912);
        this.alignBottomLeftIcon = (ImageView) findViewById(2131362361);
        this.alignBottomMiddleIcon = (ImageView) findViewById(2131362364);
        this.alignCenterLeftIcon = (ImageView) findViewById(2131362359);
        this.alignBottomRightIcon = (ImageView) findViewById(2131362363);
        this.alignRightCenterIcon = (ImageView) findViewById(2131362373);
        this.alignBaseLineIcon = (ImageView) findViewById(2131362372);
        this.alignBottomLeftLabel = (TextView) findViewById(2131362913);
        this.alignLeftCenterLabel = (TextView) findViewById(2131362915);
        this.alignCenterMiddleLabel = (TextView) findViewById(2131362911);
        this.alignBottomRightLabel = (TextView) findViewById(2131362914);
        this.alignBaseLineLabel = (TextView) findViewById(2131362921);
        this.alignRightCenterLabel = (TextView) findViewById(2131362920);
        // Each created instance gets fresh lists. Because they are static, they replace those of
        // any earlier instance.
        textStickerList = new ArrayList<>();
        stickerViewList = new ArrayList<>();
        this.mainPanel = (LinearLayout) findViewById(2131362798);
        this.bottomLeftIcon = (ImageView) findViewById(2131362354);
        this.bottomRightIcon = (ImageView) findViewById(2131362360);
        this.frameImage = (ImageView) findViewById(2131362368);
        this.colorLayout = (LinearLayout) findViewById(2131362762);
        this.backgroundImage = (ImageView) findViewById(2131361934);
        this.addTextLayout = (LinearLayout) findViewById(2131361884);
        this.alignLayout = (LinearLayout) findViewById(2131362257);
        this.valueSeekBar = (SeekBar) findViewById(2131362678);
        this.valueLabel = (TextView) findViewById(2131362883);
        this.multiColorButton = (CardView) findViewById(2131362054);
        this.multiTitleLabel = (TextView) findViewById(2131362355);
        this.gradientTabLabel = (TextView) findViewById(2131362895);
        this.solidTabLabel = (TextView) findViewById(2131362896);
        this.multiTabLabel = (TextView) findViewById(2131362904);
        canvasRoot = (RelativeLayout) findViewById(2131362463);
        this.mainControlLayout = (LinearLayout) findViewById(2131362761);
        this.layerControlLayout = (LinearLayout) findViewById(2131362178);
        this.editControlLayout = (LinearLayout) findViewById(2131361935);
        this.addLayerLayout = (LinearLayout) findViewById(2131362022);
        this.extraControlLayout = (LinearLayout) findViewById(2131362197);
        // Keeps one page on each side of the current page alive.
        this.fontViewPager.setOffscreenPageLimit(1);
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(this);
        this.fontViewPager.setAdapter(stickerPagerAdapter);
        this.fontTabs.setViewPager(this.fontViewPager);
        ActivityHolder.loadBanner((AdView) findViewById(2131361880));
        this.closeButton.setOnClickListener(new PanelClickListener(this, 0));
        this.multiColorCloseButton.setOnClickListener(new PanelClickListener(this, 11));
        this.keyboardButton.setOnClickListener(new PanelClickListener(this, 22));
        this.textEditCloseButton.setOnClickListener(new ToolClickListener(this, 3));
        this.alphaCloseButton.setOnClickListener(new ToolClickListener(this, 14));
        this.strokeCloseButton.setOnClickListener(new ToolClickListener(this, 25));
        this.shadowLayoutCloseButton.setOnClickListener(new DisplayActionClickListener(this, 6));
        this.mainCloseButton.setOnClickListener(new DisplayActionClickListener(this, 7));
        this.brushCloseButton.setOnClickListener(new DisplayActionClickListener(this, 8));
        this.layerCloseButton.setOnClickListener(new DisplayActionClickListener(this, 9));
        this.textPanelTitle.setOnClickListener(new PanelClickListener(this, 1));
        this.textPanelHint.setOnClickListener(new PanelClickListener(this, 2));
        this.editBarTitle.setOnClickListener(new PanelClickListener(this, 3));
        this.editBarHint.setOnClickListener(new PanelClickListener(this, 4));
        this.colorPanelTitle.setOnClickListener(new PanelClickListener(this, 5));
        this.colorPanelHint.setOnClickListener(new PanelClickListener(this, 6));
        this.multiColorTitle.setOnClickListener(new PanelClickListener(this, 7));
        this.multiColorHint.setOnClickListener(new PanelClickListener(this, 8));
        this.alphaTitle.setOnClickListener(new PanelClickListener(this, 9));
        this.alphaHint.setOnClickListener(new PanelClickListener(this, 10));
        this.confirmButton.setOnClickListener(new PanelClickListener(this, 12));
        this.doneButton.setOnClickListener(new MenuClickListener(this, 0));
        this.backIcon.setOnClickListener(new MenuClickListener(this, 5));
        this.layerDownButton.setOnClickListener(new MenuClickListener(this, 6));
        this.closeTextButton.setOnClickListener(new PanelClickListener(this, 13));
        this.cropTitle.setOnClickListener(new PanelClickListener(this, 14));
        this.cropHint.setOnClickListener(new PanelClickListener(this, 15));
        this.strokeTitle.setOnClickListener(new PanelClickListener(this, 16));
        this.strokeHint.setOnClickListener(new PanelClickListener(this, 17));
        this.mainTitle.setOnClickListener(new PanelClickListener(this, 18));
        this.mainHint.setOnClickListener(new PanelClickListener(this, 19));


        this.brushTitle.setOnClickListener(new PanelClickListener(this, 20));
        this.brushHint.setOnClickListener(new PanelClickListener(this, 21));
        this.layerTitle.setOnClickListener(new PanelClickListener(this, 23));
        this.layerHint.setOnClickListener(new PanelClickListener(this, 24));
        this.shadowTitle.setOnClickListener(new PanelClickListener(this, 25));
        this.shadowHint.setOnClickListener(new PanelClickListener(this, 26));
        this.styleButton.setOnClickListener(new PanelClickListener(this, 27));
        this.alignCloseButton.setOnClickListener(new PanelClickListener(this, 28));
        this.opacityCloseButton.setOnClickListener(new PanelClickListener(this, 29));
        this.applyCloseButton.setOnClickListener(new ToolClickListener(this, 0));
        this.applyTitle.setOnClickListener(new ToolClickListener(this, 1));
        this.applyHint.setOnClickListener(new ToolClickListener(this, 2));
        this.applyButton.setOnClickListener(new ToolClickListener(this, 4));

        this.saveIcon.setOnClickListener(new MenuClickListener(this, 1));

        this.gradientFrame1.setOnClickListener(new ToolClickListener(this, 5));
        this.gradientFrame2.setOnClickListener(new ToolClickListener(this, 6));
        this.gradientFrame3.setOnClickListener(new ToolClickListener(this, 7));
        this.colorFrame1.setOnClickListener(new ToolClickListener(this, 8));
        this.colorFrame2.setOnClickListener(new ToolClickListener(this, 9));
        this.colorFrame3.setOnClickListener(new ToolClickListener(this, 10));
        this.colorFrame4.setOnClickListener(new ToolClickListener(this, 11));
        this.colorFrame5.setOnClickListener(new ToolClickListener(this, 12));
        this.layerList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.gradientList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.deleteButton.setOnClickListener(new ToolClickListener(this, 13));
        this.textColorSelector.setOnClickListener(new ToolClickListener(this, 15));
        this.shadowCloseButton.setOnClickListener(new ToolClickListener(this, 16));
        this.fontStyleLabel.setOnClickListener(new ToolClickListener(this, 17));
        this.stickerLabel.setOnClickListener(new ToolClickListener(this, 18));
        this.multiColorButton.setOnClickListener(new ToolClickListener(this, 19));
        this.addLayerLayout.setOnClickListener(new MenuClickListener(this, 2));
        this.patternFrame.setOnClickListener(new ToolClickListener(this, 20));
        this.closeEditButton.setOnClickListener(new ToolClickListener(this, 21));
        this.darknessCloseButton.setOnClickListener(new ToolClickListener(this, 22));
        this.multiSeekBar2.setOnSeekBarChangeListener(new ProgressChangeListener(0, this));
        this.multiSeekBar3.setOnSeekBarChangeListener(new ProgressChangeListener(1, this));
        this.darknessSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(2, this));
        this.firstSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(3, this));
        this.secondSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(4, this));
        this.customSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(5, this));
        this.leftSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(6, this));
        this.rightSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(7, this));
        this.valueSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(8, this));
        this.colorOrGradientThree.setOnClickListener(new MenuClickListener(this, 3));
        this.colorOrGradientOne.setOnClickListener(new ToolClickListener(this, 23));
        this.flipButton.setOnClickListener(new ToolClickListener(this, 24));
        this.addTextLayout.setOnClickListener(new ToolClickListener(this, 26));
        this.alignLayout.setOnClickListener(new ToolClickListener(this, 27));
        canvasRoot.setOnClickListener(new ToolClickListener(this, 28));
        this.extraControlLayout.setOnClickListener(new ToolClickListener(this, 29));
        this.editControlLayout.setOnClickListener(new DisplayActionClickListener(this, 0));
        this.colorOrGradientFour.setOnClickListener(new DisplayActionClickListener(this, 1));
        this.layerControlLayout.setOnClickListener(new DisplayActionClickListener(this, 2));
        this.mainControlLayout.setOnClickListener(new DisplayActionClickListener(this, 3));
        this.colorLayout.setOnClickListener(new DisplayActionClickListener(this, 4));
        this.multiTitleLabel.setOnClickListener(new DisplayActionClickListener(this, 5));
        try {
            // Template failures are printed so the editor still opens empty.
            loadTemplate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Resets the stored font to f14.otf on every create, the same file addTextSticker
            // falls back to.
            PrefsHelper.putString("FONT_STYLE", "f14.otf");
            String stringExtra = getIntent().getStringExtra("real_txt");
            // Text passed by the launching intent becomes a text sticker through the deferred path
            // of addTextSticker.
            if (stringExtra != null) {
                addTextSticker(stringExtra, null);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int i2 = 0;
        // Each marker dot shows while its preference is true, which is the default. False makes it
        // INVISIBLE (4), which keeps its space in the layout.
        findViewById(2131362324).setVisibility(PrefsHelper.getBoolean("KEY_DOT_BACKGROUND", true) ? 0 : 4);
        findViewById(2131362326).setVisibility(PrefsHelper.getBoolean("KEY_DOT_FRAME", true) ? 0 : 4);
        findViewById(2131362328).setVisibility(PrefsHelper.getBoolean("KEY_DOT_STICKER", true) ? 0 : 4);
        findViewById(2131362325).setVisibility(PrefsHelper.getBoolean("KEY_DOT_FONT", true) ? 0 : 4);
        View findViewById = findViewById(2131362327);
        if (!PrefsHelper.getBoolean("KEY_DOT_PATTERN", true)) {
            i2 = 4;
        }
        findViewById.setVisibility(i2);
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
        // The cast assumes only TextSticker views report touches here. addTextSticker also calls
        // this directly for each new sticker.
        this.currentTextSticker = (TextSticker) rootView;
        // All text borders are cleared first, so after this only the touched sticker shows one.
        clearBorders();
        this.currentTextSticker.setBorderVisibility(true);
        // When the flipped text is visible, the shadow controls show and the colour bar, toolbar
        // and layer panel hide; otherwise the reverse. addTextSticker sets the same views from
        // getEnableShadow, so the two blocks must stay in step.
        if (this.currentTextSticker.getFlipedtext().getVisibility() == 0) {
            this.isTextSelected = true;
            this.fontStylePanel.setVisibility(0);
            this.lowerControlsLayout.setVisibility(8);
            this.effectPanel.setVisibility(8);
            this.rotationPanel.setVisibility(8);
            this.opacityLayout.setVisibility(0);

            this.flipButton.setImageResource(2131231165);
        } else {
            this.isTextSelected = false;
            this.fontStylePanel.setVisibility(8);
            this.lowerControlsLayout.setVisibility(0);
            this.effectPanel.setVisibility(0);
            this.rotationPanel.setVisibility(0);
            this.opacityLayout.setVisibility(8);


            this.flipButton.setImageResource(2131231164);
        }
        try {
            // Image stickers leave edit mode, so selecting text ends any image editing.
            StickerView2 stickerView2 = StickerAdapter.currentSticker;
            if (stickerView2 != null) {
                stickerView2.setInEdit(false);
            }
            StickerView2 stickerView22 = this.activeSticker;
            if (stickerView22 != null) {
                stickerView22.setInEdit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Raises the touched sticker above its siblings in the canvas.
        this.currentTextSticker.bringToFront();
        openClosedLayout(this.mainPanel);
    }

    @Override
    public void onTouchMove(View rootView) {
    }

    @Override
    public void onTouchUp(View rootView) {
        // Lifting the finger hides both guides.
        this.guideline.showCenterX = false;
        this.guideline.showCenterY = false;
        this.guideline.invalidate();
    }

    // Shows one bottom panel and closes all the others.
    public void openClosedLayout(View layout) {

        // Every panel is hidden first, so at most one is visible after this call, and passing null
        // closes them all. A new panel must be listed here or it can stay open beside another.
        rootPanel.setVisibility(8);
        mainPanel.setVisibility(8);
        textPanel.setVisibility(8);
        textEditBar.setVisibility(8);
        alphaPanel.setVisibility(8);
        strokePanel.setVisibility(8);
        shadowLayout.setVisibility(8);
        colorBar.setVisibility(8);
        darknessPanel.setVisibility(8);
        opacityPanel.setVisibility(8);
        mainPanelView.setVisibility(8);
        applyPanelView.setVisibility(8);
        colorPanelLayout.setVisibility(8);
        shadowPanel.setVisibility(8);
        textEditPanel.setVisibility(8);
        multiColorPanel.setVisibility(8);
        stickerPanel.setVisibility(8);
        frameSelectPanel.setVisibility(8);
        backgroundPanel.setVisibility(8);


        if (layout != null) {
            layout.setVisibility(0);

            // The panel slides in over 250 ms, and the animation plays once.
            YoYo.with(Techniques.SlideInUp)
                    .duration(250L)
                    .repeat(0)
                    .playOn(layout);
        }


    }

    public void selectedGradientView(View view) {

        // At most one of the three gradient frames carries the highlight; null clears all of them.
        gradientFrame1.setBackgroundColor(0);
        gradientFrame2.setBackgroundColor(0);
        gradientFrame3.setBackgroundColor(0);

        if (view != null)
            view.setBackgroundResource(2131230927);
    }

    public void selectedMultiColorPicker(View view) {

        // Same rule for the five colour frames.
        colorFrame1.setBackgroundColor(0);
        colorFrame2.setBackgroundColor(0);
        colorFrame3.setBackgroundColor(0);
        colorFrame4.setBackgroundColor(0);
        colorFrame5.setBackgroundColor(0);


        if (view != null)
            view.setBackgroundResource(2131230927);
    }


    // Replaces the bitmap of the sticker in edit mode, or adds a new sticker when none is being edited.
    public final void addSticker(Bitmap bitmap) {
        // Only the first image sticker in edit mode is updated, and the method then returns
        // without adding a new sticker.
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            if (canvasLayout.getChildAt(i) instanceof StickerView2) {
                if (((StickerView2) canvasLayout.getChildAt(i)).getEditMode()) {
                    StickerView2 stickerView2 = (StickerView2) canvasLayout.getChildAt(i);
                    stickerView2.stickerBitmap = bitmap;
                    // The sticker gets its own mutable ARGB_8888 copy, which replaces the
                    // assignment above. A null bitmap throws at this point.
                    stickerView2.stickerBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    stickerView2.invalidate();
                    return;
                }
            }
        }
        // With no sticker in edit mode, a new one is added. -1 is MATCH_PARENT, so the sticker
        // covers the whole canvas.
        StickerView2 stickerView22 = new StickerView2(this);
        stickerView22.setBitmap(bitmap);
        stickerView22.setOperationListener(new ColorPickerHandler(this, stickerView22));
        canvasLayout.addView(stickerView22, new RelativeLayout.LayoutParams(-1, -1));
        stickerViewList.add(stickerView22);
        try {
            // The previous active sticker leaves edit mode, so only the new one is in edit.
            if (this.activeSticker != null) {
                this.activeSticker.setInEdit(false);
            }
            this.activeSticker = stickerView22;
            stickerView22.setInEdit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addTextSticker(String str, TemplateNamePojo pojo) {
        // Without template data the text is posted to the canvas queue as DelayedTask 9 and built
        // later. With template data the sticker is built right away.
        if (pojo != null) {
            TextSticker textSticker = new TextSticker(this);

            // Read before the sticker is added. An unmeasured canvas gives 0 here and in every
            // scale below.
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
            // A negative opacity leaves the default in place, while 0 is applied. The shadow
            // opacity below follows the same rule.
            if (pojo.getTextOpacity() >= 0.0f) {
                textSticker.setTextStickerOpacity(pojo.getTextOpacity());
            }
            if (pojo.getShadowOpacity() >= 0.0f) {
                textSticker.setTextStickerShadowOpacity(pojo.getShadowOpacity());
            }

            textSticker.shaderMode = pojo.getCustomShaderType();

            // Transparent background and white text. The visible colours come from the shader
            // colours set above.
            textInfo.bgColor = 0;
            textInfo.textColor = Color.parseColor("#FFFFFF");
            textSticker.setTextInfo(textInfo);

            // The id is in whole seconds, so two stickers created in the same second share it. For
            // example, 5001 ms and 5999 ms both give 5.
            textSticker.setId((int) (System.currentTimeMillis() / 1000L));

            // This activity receives the sticker's touch, guide and transform callbacks.
            textSticker.borderHandler = this;
            textSticker.setBorderVisibility(true);


            // An empty font name keeps the default typeface. A name missing from the font folder
            // falls back to the bundled f14.otf.
            if (!pojo.getFontName().isEmpty()) {
                if (isFontDownloaded(pojo.getFontName())) {
                    Typeface textFont = Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + pojo.getFontName());
                    pojo.getFontName();
                    textSticker.setTextTypeface(textFont);
                } else {
                    Typeface textFont = Typeface.createFromAsset(getAssets(), "fonts/f14.otf");
                    pojo.getFontName();
                    textSticker.setTextTypeface(textFont);
                }
            }

            // Shader type 1 loads its pattern bitmap from KEY_AS + "pattern/" asynchronously, and
            // NameBitmapTarget applies it when it arrives. Other types get their shaders right
            // away.
            if (pojo.customShaderType == 1) {
                RequestBuilder<Bitmap> patternRequest = com.bumptech.glide.Glide.with(this).asBitmap()
                        .load(PrefsHelper.getString("KEY_AS", "") + "pattern/" + pojo.getBmpUrl());
                patternRequest.into(new NameBitmapTarget(textSticker, pojo));
            } else {
                textSticker.setFlippedShadowShader(true);
                textSticker.setRealTextShader(true);
            }
            if (pojo.getEnableShadow()) {
                textSticker.showFlippedText();
                this.fontStylePanel.setVisibility(0);
                this.lowerControlsLayout.setVisibility(8);
                this.effectPanel.setVisibility(8);
                this.rotationPanel.setVisibility(8);
                this.opacityLayout.setVisibility(0);

                this.flipButton.setImageResource(2131231165);
            } else {
                textSticker.hideFlippedText();
                this.fontStylePanel.setVisibility(8);
                this.lowerControlsLayout.setVisibility(0);
                this.effectPanel.setVisibility(0);
                this.rotationPanel.setVisibility(0);
                this.opacityLayout.setVisibility(8);

                this.flipButton.setImageResource(2131231164);
                if (!pojo.getTextShadowLayer().isEmpty()) {
                    // Expects at least four comma-separated numbers: three floats, then an int.
                    // For example, "1.5,2,3,10" gives 1.5f, 2f, 3f and 10. Fewer fields or
                    // non-numbers throw before addView, so the sticker is never added.
                    String[] textShadowLayers = pojo.getTextShadowLayer().split(",");
                    textSticker.setShadow(Float.parseFloat(textShadowLayers[0]), Float.parseFloat(textShadowLayers[1]),
                            Float.parseFloat(textShadowLayers[2]), Integer.parseInt(textShadowLayers[3]));
                }
            }
            // Added only after all setup, so the sticker first appears fully styled, apart from a
            // pattern that is still loading.
            canvasLayout.addView(textSticker);
            currentTextSticker = textSticker;
            // Goes through onTouchDown, so a new sticker is selected exactly like a touched one:
            // borders, panels and z-order.
            TextStickerListener textStickerListener = textSticker.borderHandler;
            if (textStickerListener != null) {
                textStickerListener.onTouchDown(textSticker);
            }
        } else {
            this.canvasLayout.post(new DelayedTask(this, 9, str));
        }
    }
}
