/*
 * Builds a picture from a word one letter at a time. Each letter has a letter image and a tail
 * image; the letter image sizes the canvas layout and becomes a background in it, and the user's
 * photo sits in that canvas, where a touch listener handles it. Each save press captures the
 * canvas and uses overlayBitmap to erase it wherever the letter image is opaque. appendBitmap then
 * adds that cut-out to compositeBitmap and the tail image to stripBitmap. position counts the
 * letters loaded so far and textLength is the word's length; when they meet, the last letter is
 * added and the two strips are layered, scaled and handed to CollageStickerRunnable.collage before
 * the activity finishes with RESULT_OK. onCreate must run before any save, since it sets the
 * screen size, the output file and the two starting strips that the save path extends.
 */
package com.fenbeTro;

import base.ActivityHolder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

import app.editor.TextDialogClickListener;
import touch.PhotoTouchListener;

/**
 * Editor activity for arranging letter-by-letter photo collages.
 * Users type text and the app selects individual letter images,
 * then builds them into a multi-image text composition.
 */
public class MultiImageTextActivity extends ActivityHolder implements View.OnClickListener {

    public static final int UNUSED_ZERO = 0;
    public static int currentIndex;
    public Bitmap compositeBitmap;  // accumulates the cut-out letter captures side by side
    public Bitmap stripBitmap;      // accumulates the letter tail images side by side
    /**
     * Target of each captureCanvas write, chosen in onCreate: the external "temp" folder when
     * storage is mounted, otherwise the internal files directory.
     */
    public File outputFile;
    public ImageView pickImageButton, dialogOkButton, dialogCancelButton, saveButton, closeButton;
    public RelativeLayout canvasLayout;
    public TextView titleText;
    public EditText inputText;
    public Dialog inputDialog;
    public ImageView photoView;
    public Bitmap letterBitmap;     // current letter image
    public Bitmap letterTailBitmap;
    /**
     * textLength is the word length and is set only on the isStart path of onCreate; position is
     * the index of the next character loadLetterBitmaps reads, so after letter k is loaded it
     * equals k+1.
     */
    public int textLength, position;
    public String text;
    /**
     * Display size read in onCreate; screenWidth sets the square canvas size, and both values set
     * the preview scale on the final save.
     */
    public int screenWidth, screenHeight;

    public MultiImageTextActivity() {
        this.outputFile = null;
        this.inputText = null;
        this.compositeBitmap = null;
        this.stripBitmap = null;
        this.textLength = 0;
        this.position = 0;
        this.text = null;
    }

    /**
     * Cuts the shape of the second bitmap out of the first using DST_OUT xfermode.
     * @param baseBitmap  Bitmap drawn first, from which the shape is cut
     * @param shapeBitmap Bitmap whose shape is cut out; also sets the result size
     * @return Composite with the overlap carved out
     */
    public static Bitmap overlayBitmap(Bitmap baseBitmap, Bitmap shapeBitmap) {
        // The result takes shapeBitmap's size. Any part of baseBitmap beyond that width or
        // height is clipped off.
        Bitmap resultBitmap = Bitmap.createBitmap(shapeBitmap.getWidth(),
                                                  shapeBitmap.getHeight(),
                                                  Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);
        Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT keeps the destination only where the source is transparent: result alpha is base
        // alpha times (1 − shape alpha), so an opaque shape pixel becomes fully clear and a
        // half-transparent one halves the base.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The base is drawn first with plain paint so it is the destination the erase acts on;
        // swapping the two draws would erase nothing from the base.
        resultCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
        resultCanvas.drawBitmap(shapeBitmap, 0.0f, 0.0f, erasePaint);
        erasePaint.setXfermode(null);
        return resultBitmap;
    }

    /**
     * Joins two bitmaps horizontally by drawing them onto a new canvas.
     * @param leftBitmap  Bitmap placed on the left
     * @param rightBitmap Bitmap placed on the right; also sets the result height
     * @return Combined bitmap with both placed side by side
     */
    public static Bitmap appendBitmap(Bitmap leftBitmap, Bitmap rightBitmap) {
        // Width is the sum but height comes only from the right bitmap: left 100x50 plus right
        // 80x60 gives 180x60, and a left bitmap taller than the right is cut off at the bottom.
        int totalWidth = leftBitmap.getWidth() + rightBitmap.getWidth();
        Bitmap combined = Bitmap.createBitmap(totalWidth, rightBitmap.getHeight(),
                                              Bitmap.Config.ARGB_8888);
        Canvas combinedCanvas = new Canvas(combined);
        combinedCanvas.drawBitmap(leftBitmap, 0.0f, 0.0f, null);
        // The right bitmap starts exactly at the left one's width, so the two touch with no gap or
        // overlap.
        combinedCanvas.drawBitmap(rightBitmap, (float) leftBitmap.getWidth(), 0.0f, null);
        return combined;
    }

    /**
     * Loads the letter and tail images for the current character position.
     * Sets up the letter view and background drawable, then advances the position.
     */
    public final void loadLetterBitmaps() {
        // The character is read before position is incremented, so callers must keep position
        // below text.length(); onCreate loads index 0 and each non-final save loads the next one.
        char currentChar = this.text.charAt(this.position);

        // Only ASCII letters match, and both cases share one pair of images; any other character,
        // such as a space or digit, matches no case and leaves both fields holding the previous
        // letter's images.
        switch (currentChar) {
            case 'a':
            case 'A':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131230788);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131230880);
                break;
            case 'b':
            case 'B':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131230883);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131230945);
                break;
            case 'c':
            case 'C':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131230955);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131230980);
                break;
            case 'd':
            case 'D':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131230983);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131230996);
                break;
            case 'e':
            case 'E':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131230997);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231001);
                break;
            case 'f':
            case 'F':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231004);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231047);
                break;
            case 'g':
            case 'G':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231048);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231054);
                break;
            case 'h':
            case 'H':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231055);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231058);
                break;
            case 'i':
            case 'I':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231060);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231180);
                break;
            case 'j':
            case 'J':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231182);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231183);
                break;
            case 'k':
            case 'K':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231184);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231185);
                break;
            case 'l':
            case 'L':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231186);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231190);
                break;
            case 'm':
            case 'M':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231191);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231215);
                break;
            case 'n':
            case 'N':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231253);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231270);
                break;
            case 'o':
            case 'O':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231271);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231275);
                break;
            case 'p':
            case 'P':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231276);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231342);
                break;
            case 'q':
            case 'Q':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231343);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231344);
                break;
            case 'r':
            case 'R':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231345);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231350);
                break;
            case 's':
            case 'S':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231351);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231501);
                break;
            case 't':
            case 'T':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231512);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231528);
                break;
            case 'u':
            case 'U':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231529);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231549);
                break;
            case 'v':
            case 'V':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231550);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231552);
                break;
            case 'w':
            case 'W':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231553);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231557);
                break;
            case 'x':
            case 'X':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231558);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231559);
                break;
            case 'y':
            case 'Y':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231560);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231561);
                break;
            case 'z':
            case 'Z':
                letterBitmap = BitmapFactory.decodeResource(getResources(), 2131231562);
                letterTailBitmap = BitmapFactory.decodeResource(getResources(), 2131231563);
                break;
        }

        // The canvas is sized to the letter image, the same size overlayBitmap later gives its
        // result when this letter is cut out.
        RelativeLayout.LayoutParams letterLayoutParams = new RelativeLayout.LayoutParams(
                letterBitmap.getWidth(), letterBitmap.getHeight());
        letterLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        canvasLayout.setLayoutParams(letterLayoutParams);
        findViewById(2131362311).setBackground(new BitmapDrawable(letterBitmap));
        // Incremented last, so position counts the letters already loaded; for "AB" it is 1 after
        // onCreate.
        position++;
        Log.i("", "position=" + this.position);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // Request code 1 is the one the pick button uses in onClick; the chosen
                        // image goes into photoView, and any exception is only printed.
                        Uri imageUri = data.getData();
                        com.bumptech.glide.Glide.with(this).load(imageUri).into(photoView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens a content picker for any image type; the choice comes back to onActivityResult
            // with request code 1.
            case 2131362297:
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(pickIntent, 1);
                break;

            // Two view IDs share the save path: one is saveButton, and the other gets its listener
            // directly in onCreate.
            case 2131362329:
            case 2131362338:
                // More letters remain while textLength > position. For "AB", onCreate loads 'A'
                // (position 1). The first press passes 2 > 1, appends A's tail and cut-out
                // capture, and loads 'B' (position 2). The second press fails 2 > 2, so the final
                // branch runs.
                if (this.textLength > this.position) {
                    Log.e("devlog", "save 1");
                    this.stripBitmap = appendBitmap(this.stripBitmap, this.letterTailBitmap);
                    // The capture must come before loadLetterBitmaps, because loading resizes the
                    // canvas and replaces its background with the next letter.
                    Bitmap stampedCanvas = overlayBitmap(captureCanvas(), this.letterBitmap);
                    loadLetterBitmaps();
                    this.canvasLayout.setDrawingCacheEnabled(false);
                    // stampedCanvas is a new bitmap drawn from the capture, so it can be appended
                    // after the drawing cache is turned off.
                    this.compositeBitmap = appendBitmap(this.compositeBitmap, stampedCanvas);
                    return;
                } else if (this.letterBitmap == null) {
                    Log.e("devlog", "save 2");
                    // This is reached when no letter was ever loaded, e.g. textLength and position
                    // both 0.
                    Toast.makeText(this, "Please Enter Any Text", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Log.e("devlog", "save 3");
                    // The final branch adds the last letter the same way as above, then merges the
                    // two strips.
                    Bitmap stampedCanvas = overlayBitmap(captureCanvas(), this.letterBitmap);
                    this.canvasLayout.setDrawingCacheEnabled(false);
                    this.compositeBitmap = appendBitmap(this.compositeBitmap, stampedCanvas);

                    this.stripBitmap = appendBitmap(this.stripBitmap, this.letterTailBitmap);
                    Bitmap fullComposite = this.compositeBitmap;
                    // The result takes the strip's size. compositeBitmap is drawn first and
                    // stripBitmap over it, so tail images cover the captures where they overlap,
                    // and composite pixels beyond the strip's width or height are dropped.
                    Bitmap finalBitmap = Bitmap.createBitmap(
                            this.stripBitmap.getWidth(), this.stripBitmap.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas finalCanvas = new Canvas(finalBitmap);
                    finalCanvas.drawBitmap(fullComposite, 0.0f, 0.0f, null);
                    finalCanvas.drawBitmap(this.stripBitmap, 0.0f, 0.0f, null);

                    Bitmap previewBitmap;
                    // Wide or square results are fitted to three screen widths: 1000x500 with
                    // screenWidth 1080 gives 3240x1620.
                    if (finalBitmap.getWidth() >= finalBitmap.getHeight()) {
                        float scale = ((float) finalBitmap.getHeight()) / ((float) finalBitmap.getWidth());
                        int targetSize = this.screenWidth * 3;
                        previewBitmap = ThumbnailUtils.extractThumbnail(
                                finalBitmap, targetSize, (int) (scale * targetSize));
                    } else {
                        // Tall results use three screen heights and take 160 off both sides:
                        // 500x1000 with screenHeight 1920 gives targetSize 5760, so 2720x5600.
                        float scale = ((float) finalBitmap.getWidth()) / ((float) finalBitmap.getHeight());
                        int targetSize = this.screenHeight * 3;
                        previewBitmap = ThumbnailUtils.extractThumbnail(
                                finalBitmap, (int) (scale * targetSize - 160.0f), targetSize - 160);
                    }
                    // The preview is handed over through a static field; setResult sends no data
                    // intent.
                    CollageStickerRunnable.collage = previewBitmap;
                    setResult(RESULT_OK);
                    finish();
                    return;
                }

            // The close button leaves without adding a letter or setting a result.
            case 2131362276:
                finish();
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean isStart;
        super.onCreate(savedInstanceState);
        setContentView(2131558441);
        ActivityHolder.setAdView((AdView) findViewById(2131361880));
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // The second save ID, 2131362329, gets its listener right away; the other buttons are
        // wired at the end of onCreate.
        this.pickImageButton = (ImageView) findViewById(2131362297);
        this.saveButton = (ImageView) findViewById(2131362338);
        ((ImageView) findViewById(2131362329)).setOnClickListener(this);
        this.closeButton = (ImageView) findViewById(2131362276);
        this.canvasLayout = (RelativeLayout) findViewById(2131362642);
        this.photoView = (ImageView) findViewById(2131362318);
        this.photoView.setOnTouchListener(new PhotoTouchListener());
        this.titleText = (TextView) findViewById(2131362926);

        Intent intent = getIntent();
        // The word comes from the "nameStr" extra; the isStart path reads its length and first
        // character, so there it must be non-null.
        this.text = intent.getStringExtra("nameStr");

        // An optional "picurl" extra preloads the photo the user can then move.
        if (intent.getExtras().getString("picurl") != null) {
            Uri photoUri = Uri.parse(intent.getExtras().getString("picurl"));
            com.bumptech.glide.Glide.with(this).load(photoUri).into(this.photoView);
        }

        Log.e("devlog", "text " + this.text);
        isStart = intent.getBooleanExtra("isStart", false);

        // A "temp" folder under the app's external files directory is created when missing; it is
        // used only if storage is mounted.
        File mediaDir = new File(getExternalFilesDir(null), "temp");
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }

        Log.e("devlog", "folder " + mediaDir.getAbsolutePath());
        // Without mounted external storage the internal files directory holds the output.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.outputFile = new File(mediaDir.getAbsolutePath(), "Image_1.jpg");
            try {
                // Opening and closing a stream creates an empty file, or empties an existing one,
                // before any capture writes to it.
                new FileOutputStream(this.outputFile).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.outputFile = new File(getFilesDir(), "Image_1.jpg");
        }

        // Screen size in pixels from the default display; the canvas starts as a centred square of
        // screen width, the same shape captureCanvas restores after each capture.
        Display display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        this.screenWidth = screenSize.x;
        this.screenHeight = screenSize.y;
        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(
                this.screenWidth, this.screenWidth);
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.canvasLayout.setLayoutParams(canvasParams);

        // With isStart the word is already known, so textLength is set and the first letter is
        // loaded at once. Otherwise a text dialog opens and textLength stays 0 here, so save shows
        // the toast while letterBitmap is null.
        if (isStart) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            this.textLength = this.text.length();
            loadLetterBitmaps();
            this.titleText.setText(this.text.toUpperCase());
        } else {
            this.inputDialog = new Dialog(this, 2132017467);
            // The no-title feature has to be requested before setContentView.
            this.inputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.inputDialog.setContentView(2131558487);
            this.dialogOkButton = (ImageView) this.inputDialog.findViewById(2131361973);
            this.dialogCancelButton = (ImageView) this.inputDialog.findViewById(2131361972);
            this.inputText = (EditText) this.inputDialog.findViewById(2131362927);
            this.inputText.requestFocus();
            this.inputDialog.show();
            this.inputDialog.setCancelable(true);
            // Both dialog buttons share TextDialogClickListener, told apart by index: 0 for OK, 1
            // for cancel.
            this.dialogOkButton.setOnClickListener(new TextDialogClickListener(this, 0));
            this.dialogCancelButton.setOnClickListener(new TextDialogClickListener(this, 1));
        }

        // Both strips start from the same resource image, so every appended piece sits to its
        // right. They are set after the isStart branch, which only loads letter images and does
        // not read the strips.
        this.compositeBitmap = BitmapFactory.decodeResource(getResources(), 2131230940);
        this.stripBitmap = BitmapFactory.decodeResource(getResources(), 2131230940);
        this.closeButton.setOnClickListener(this);
        this.pickImageButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Captures the current letter canvas view, writes it to the output file
     * and resets the canvas to a screen-width square.
     * @return The captured view as a Bitmap
     */
    public final Bitmap captureCanvas() {
        // The cache is enabled here; the caller in onClick disables it after the capture has been
        // used.
        this.canvasLayout.setDrawingCacheEnabled(true);
        // The view is laid out at its measured size, anchored at 0,0, before the cache is read.
        this.canvasLayout.layout(0, 0,
                                 this.canvasLayout.getMeasuredWidth(),
                                 this.canvasLayout.getMeasuredHeight());
        Bitmap captureBitmap = this.canvasLayout.getDrawingCache(true);
        try {
            // Each capture overwrites outputFile, so the file holds only the latest capture; a
            // write error is printed and the bitmap is still returned.
            FileOutputStream captureStream = new FileOutputStream(this.outputFile);
            captureBitmap.compress(Bitmap.CompressFormat.PNG, 90,
                    captureStream);
            captureStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Restores the screen-width square that onCreate set; on a non-final save,
        // loadLetterBitmaps then resizes it to the next letter.
        RelativeLayout.LayoutParams resetParams = new RelativeLayout.LayoutParams(
                this.screenWidth, this.screenWidth);
        resetParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.canvasLayout.setLayoutParams(resetParams);
        return captureBitmap;
    }
}
