/*
 * Runs a text-sticker editing screen: the user types or dictates text into a shared preview,
 * styles it through sliding panels, and exports what was drawn as a cropped bitmap. onCreate looks
 * up the views, registers this activity as click listener on its buttons, and wires the font grid,
 * style radio group, size seek bar and header text to helper listeners, most of which are handed
 * this activity. onClick dispatches on the clicked view's id; most actions first require non-empty
 * preview text, and the panel cases swap which of four panels is visible. Dictation round-trips
 * through onActivityResult under request code 100, and export leaves the cropped capture in the
 * static trimmedBitmap before finishing.
 */
package com.fendano.TextStickerDemo;

import base.ActivityHolder;

import callbacks.ProgressListener;

import handlers.AlertButtonListener;
import handlers.DialogActionListener;

import com.google.android.material.snackbar.Snackbar;
import com.fendano.R;

import listeners.ItemClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;

import dialog.ViewClickListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import textdemo.FontAdapter;
import textdemo.PickerListener;
import textdemo.StyleCheckedListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Acts as the single click handler for every button registered in onCreate, so adding a button
 * means both registering it there and adding a matching case to onClick.
 */
public class TextDemoActivity extends ActivityHolder implements View.OnClickListener {
    /**
     * Static so that code outside this instance can reach the preview without a reference to the
     * activity; it is assigned in onCreate and cleared in onDestroy only if it still points at
     * this screen's view.
     */
    public static TextView previewText;
    /**
     * Holds the cropped export produced by the export case; it is static and outlives the activity
     * that wrote it.
     */
    public static Bitmap trimmedBitmap;
    public int gradientIndex;
    public FrameLayout snackbarHost;
    public GridView fontGrid;
    public ArrayList fontList;
    public LinearLayout gradientPanel;
    public EditText inputField;
    /**
     * Last text committed to the preview, either from the input card's done action or from the
     * first dictation result.
     */
    public String inputText;
    public ImageView inputDoneIcon;
    public DiscreteSeekBar sizeSeekBar;
    /**
     * Starting progress for the size seek bar, set to 25 by the constructor and applied at the end
     * of onCreate.
     */
    public int textSizeProgress;
    public LinearLayout textStylePanel;
    public CardView inputCard;
    public TextView headerText;
    public RadioGroup fontStyleGroup;
    public int selectedIndex;
    public final Random random;
    public FrameLayout captureArea;
    public Shader gradientShader;

    public TextDemoActivity() {
        random = new Random();
        textSizeProgress = 25;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code belongs to a different caller and is ignored; 100 is the code the
        // dictation case passes to startActivityForResult.
        if (requestCode != 100) {
            return;
        }
        // Only the first recognised phrase is used, and it replaces both
        // inputText and the preview.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            inputText = results.get(0);
            previewText.setText(inputText);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Every case that reveals a panel plays the same entry animation on it and hides the
            // other three panels, so after a reveal exactly one panel is open. Every case that
            // closes a panel uses the second animation resource.
            case 2131362370: {
                // When the preview is empty, this and the other text-dependent cases show the same
                // Snackbar instead of acting; its message view is restyled with a fixed colour and
                // a 16sp size before showing.
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(this.snackbarHost, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView messageView = (TextView) snackbar.getView().findViewById(2131362728);
                    messageView.setTextColor(this.getResources().getColor(2131099704));
                    messageView.setTextSize(16.0F);
                    snackbar.show();
                } else {
                    this.textStylePanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772020));
                    this.textStylePanel.setVisibility(View.VISIBLE);
                    this.inputCard.setVisibility(View.GONE);
                    this.fontGrid.setVisibility(View.GONE);
                    this.gradientPanel.setVisibility(View.GONE);
                }

                return;
            }

            // Closes the style panel together with the gradient panel; the input card and font
            // grid keep whatever visibility they had.
            case 2131362350: {
                this.textStylePanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772019));
                this.textStylePanel.setVisibility(View.GONE);
                this.gradientPanel.setVisibility(View.GONE);

                return;
            }
            // Opens the input card without checking the preview, since this is where text is
            // entered in the first place.
            case 2131362351: {
                this.inputCard.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772020));
                this.inputCard.setVisibility(View.VISIBLE);
                this.textStylePanel.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                this.gradientPanel.setVisibility(View.GONE);

                return;
            }
            case 2131362371: {
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(this.snackbarHost, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView messageView = (TextView) snackbar.getView().findViewById(2131362728);
                    messageView.setTextColor(this.getResources().getColor(2131099704));
                    messageView.setTextSize(16.0F);
                    snackbar.show();
                } else {
                    this.fontGrid.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772020));
                    this.fontGrid.setVisibility(View.VISIBLE);
                    this.textStylePanel.setVisibility(View.GONE);
                    this.inputCard.setVisibility(View.GONE);
                    this.gradientPanel.setVisibility(View.GONE);
                }

                return;
            }
            // Closes only the gradient panel and leaves the other panels as they are.
            case 2131362349: {
                this.gradientPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772019));
                this.gradientPanel.setVisibility(View.GONE);

                return;
            }
            // Handles the input card's done action; the id matches inputDoneIcon looked up in
            // onCreate. Empty input puts an error on the field and keeps the card open.
            case 2131362358: {
                if (this.inputField.getText().toString().isEmpty()) {
                    this.inputField.setError("Please Enter Text");
                } else {
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputDoneIcon.getWindowToken(), 0);
                    this.inputCard.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772019));
                    // The text is copied into inputText and the preview before the field is
                    // cleared, because both read from the field and would get an empty string
                    // afterwards.
                    this.inputText = this.inputField.getText().toString();
                    previewText.setText(this.inputField.getText().toString());
                    this.inputField.getText().clear();
                    this.inputCard.setVisibility(View.GONE);
                }

                return;
            }

            // Closes all panels before starting dictation, so none is left open when the
            // recognizer's result arrives.
            case 2131362352: {
                this.textStylePanel.setVisibility(View.GONE);
                this.inputCard.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                this.gradientPanel.setVisibility(View.GONE);

                Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Asks the recognizer for the device's current locale as a BCP 47 tag, so the
                // language of dictation follows the system setting.
                voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, this.getString(2131951877));
                try {
                    this.startActivityForResult(voiceIntent, 100);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(this.getApplicationContext(), this.getString(2131951876), Toast.LENGTH_SHORT).show();
                }

                return;
            }

            // Leaves without calling setResult, so the caller receives Android's default
            // RESULT_CANCELED and trimmedBitmap is not updated.
            case 2131362276: {
                this.textStylePanel.setVisibility(View.GONE);
                this.inputCard.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                this.gradientPanel.setVisibility(View.GONE);
                this.finish();

                return;
            }
            case 2131362157: {
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(this.snackbarHost, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView messageView = (TextView) snackbar.getView().findViewById(2131362728);
                    messageView.setTextColor(this.getResources().getColor(2131099704));
                    messageView.setTextSize(16.0F);
                    snackbar.show();
                } else {

                    // Export first closes every panel, then reads the capture area through its
                    // drawing cache, which is only enabled for the moment needed to copy it.
                    this.textStylePanel.setVisibility(View.GONE);
                    this.inputCard.setVisibility(View.GONE);
                    this.fontGrid.setVisibility(View.GONE);
                    this.gradientPanel.setVisibility(View.GONE);
                    this.captureArea.setDrawingCacheEnabled(true);

                    Bitmap captured = Bitmap.createBitmap(this.captureArea.getDrawingCache());
                    captured.setConfig(Bitmap.Config.ARGB_8888);
                    this.captureArea.setDrawingCacheEnabled(false);
                    // original measurements
                    int origWidth = captured.getWidth();
                    int origHeight = captured.getHeight();
                    int leftOffset = captured.getWidth();
                    int rightOffset = captured.getWidth();
                    int topOffset = captured.getHeight();
                    int bottomOffset = captured.getHeight();
                    // find the transparent margins around the drawn content
                    for (int offsetX = 0; offsetX < origWidth; ++offsetX) {
                        for (int offsetY = 0; offsetY < origHeight; ++offsetY) {
                            int pixel = captured.getPixel(offsetX, offsetY);
                            // Color.TRANSPARENT is 0, so only pixels whose whole ARGB value is
                            // zero are skipped; a pixel with zero alpha but some colour bits
                            // counts as content.
                            if (pixel == Color.TRANSPARENT) continue;
                            if (offsetX < leftOffset) {
                                leftOffset = offsetX;
                            }
                            int rightGap = origWidth - offsetX - 1;
                            if (rightGap < rightOffset) {
                                rightOffset = rightGap;
                            }
                            if (offsetY < topOffset) {
                                topOffset = offsetY;
                            }
                            int bottomGap = origHeight - offsetY - 1;
                            // This is the last check in the loop body, so continuing here is the
                            // same as leaving bottomOffset unchanged.
                            if (bottomGap >= bottomOffset) continue;
                            bottomOffset = bottomGap;
                        }
                    }

                    Log.d("Trimed bitmap","left:"+leftOffset+" right:"+rightOffset+" top:"+topOffset+" bottom:"+bottomOffset );
                    // If every pixel is transparent, the four offsets keep their starting
                    // full-size values and the crop width works out to origWidth minus twice
                    // origWidth, a negative number, which createBitmap rejects with
                    // IllegalArgumentException, so such a capture is kept whole.
                    if (leftOffset == origWidth) {
                        leftOffset = rightOffset = topOffset = bottomOffset = 0;
                    }
                    // Continuing the example, the crop starts at (10, 5) and is 100-10-10 = 80
                    // pixels wide and 50-5-5 = 40 high, which exactly bounds the drawn content.
                    Bitmap trimmed = Bitmap.createBitmap(
                            captured,
                            leftOffset,
                            topOffset,
                            origWidth - leftOffset - rightOffset,
                            origHeight - topOffset - bottomOffset);

                    trimmedBitmap = trimmed;

                    // RESULT_OK is set without any Intent data; the image itself travels only
                    // through the static trimmedBitmap.
                    this.setResult(Activity.RESULT_OK);
                    this.finish();
                }

                return;
            }

            case 2131362357: {
                // This case returns early instead of using else, because the picker setup below
                // ends in its own return.
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(this.snackbarHost, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView messageView = (TextView) snackbar.getView().findViewById(2131362728);
                    messageView.setTextColor(this.getResources().getColor(2131099704));
                    messageView.setTextSize(16.0F);
                    snackbar.show();
                    return;
                }
                // The picker shows both an alpha and a brightness slider, and the preference name
                // lets the colour picker library remember its selection between openings under
                // that key.
                ColorPickerDialog.Builder colorPicker = new ColorPickerDialog.Builder(this);
                colorPicker.attachAlphaSlideBar(true);
                colorPicker.attachBrightnessSlideBar(true);

                ColorPickerView pickerView = colorPicker.getColorPickerView();
                if (pickerView != null) {
                    pickerView.setPreferenceName("MyColorPickerDialog");
                }
                // PickerListener and DialogActionListener receive this activity; what the positive
                // and negative buttons change is decided inside those classes.
                colorPicker.setPositiveButton(this.getString(2131951893), new PickerListener(0, this));
                colorPicker.setNegativeButton(this.getString(2131951667), new DialogActionListener(3, this));
                colorPicker.setBottomSpace(12);
                colorPicker.show();

                // show() does not block, so the panels are closed right away while the dialog is
                // still open on screen.
                this.textStylePanel.setVisibility(View.GONE);
                this.inputCard.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                this.gradientPanel.setVisibility(View.GONE);
                return;
            }
            // Shows a one-button hint dialog and opens the gradient panel in the same click; the
            // dialog's OK button is handled by AlertButtonListener, which is given both this
            // activity and the dialog.
            case 2131362362: {
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(this.snackbarHost, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView messageView = (TextView) snackbar.getView().findViewById(2131362728);
                    messageView.setTextColor(this.getResources().getColor(2131099704));
                    messageView.setTextSize(16.0F);
                    snackbar.show();
                } else {
                    AlertDialog hintDialog = new AlertDialog.Builder(this).create();
                    hintDialog.setMessage("Mutiple Click to apply different gradient text");
                    hintDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new AlertButtonListener(this,1,hintDialog));
                    hintDialog.show();
                    this.gradientPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772020));
                    this.gradientPanel.setVisibility(View.VISIBLE);

                    this.textStylePanel.setVisibility(View.GONE);
                    this.inputCard.setVisibility(View.GONE);
                    this.fontGrid.setVisibility(View.GONE);

                }

                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up only after the layout is set, since findViewById before this returns
        // nothing for this screen.
        this.setContentView(2131558452);


        AdView adView = this.findViewById(2131361880);
        ActivityHolder.loadBanner(adView);

        inputField = this.findViewById(2131361797);
        // The done icon gets its own field because the done case uses its window token to hide the
        // soft keyboard.
        inputDoneIcon = this.findViewById(2131362358);
        inputDoneIcon.setOnClickListener(this);
        LinearLayout inputBar = this.findViewById(2131362409);
        this.findViewById(2131362351).setOnClickListener(this);
        LinearLayout styleBar = this.findViewById(2131362434);
        this.findViewById(2131362370).setOnClickListener(this);
        // Assigning the static preview here means a newly created instance takes it over from any
        // earlier one; onDestroy relies on that when deciding whether to clear it.
        TextDemoActivity.previewText = this.findViewById(2131361817);
        this.inputCard = this.findViewById(2131361796);
        this.snackbarHost = this.findViewById(2131362461);
        LinearLayout fontsBar = this.findViewById(2131362450);
        this.findViewById(2131362357).setOnClickListener(this);
        this.findViewById(2131362350).setOnClickListener(this);
        this.textStylePanel = this.findViewById(2131362435);
        this.sizeSeekBar = this.findViewById(2131362722);
        this.fontGrid = this.findViewById(2131362202);
        this.findViewById(2131362371).setOnClickListener(this);
        LinearLayout colorsBar = this.findViewById(2131362452);
        this.findViewById(2131362276).setOnClickListener(this);
        this.findViewById(2131362157).setOnClickListener(this);
        this.captureArea = this.findViewById(2131361798);
        this.findViewById(2131362362).setOnClickListener(this);
        this.headerText = this.findViewById(2131361962);
        this.fontStyleGroup = this.findViewById(2131362637);
        this.findViewById(2131362349).setOnClickListener(this);
        this.gradientPanel = this.findViewById(2131362198);
        this.findViewById(2131362352).setOnClickListener(this);

        // The order of these adds fixes each font's position in the grid, so an item click at
        // position n refers to the n-th typeface loaded here; reordering the list changes which
        // font each cell applies.
        fontList = new ArrayList();
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f3.TTF"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f4.TTF"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f5.ttf"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f6.ttf"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f16.ttf"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f18.TTF"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f19.TTF"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f20.otf"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f24.TTF"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f26.TTF"));
        fontList.add(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "font/f28.TTF"));

        // The adapter receives the typeface list and an inflater through its fields and is then
        // attached to the grid.
        FontAdapter adapter = new FontAdapter();
        adapter.fonts = fontList;
        adapter.inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

        fontGrid.setAdapter(adapter);
        headerText.setOnClickListener(new ViewClickListener(8,this));
        fontStyleGroup.setOnCheckedChangeListener(new StyleCheckedListener());
        fontGrid.setOnItemClickListener(new ItemClickListener(this, 1));
        // The listener is registered before the starting progress is set; the starting value is
        // textSizeProgress, 25 unless changed before onCreate runs.
        sizeSeekBar.setOnProgressChangeListener(new ProgressListener(15, this));
        sizeSeekBar.setProgress(textSizeProgress);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static preview is let go with this screen, unless a newer screen has already set its
        // own.
        if (TextDemoActivity.previewText == this.findViewById(2131361817)) {
            TextDemoActivity.previewText = null;
        }
    }

}
