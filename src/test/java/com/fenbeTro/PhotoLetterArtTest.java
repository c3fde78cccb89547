/*
 * Drives the photo-letter art screens under Robolectric with native graphics, starting every test
 * from the editor that the @Before method opens with a generated green photo and the name "AB".
 * While being set up, the editor starts the letter screen for a result, and that captured intent
 * is the thread through the tests: they either build the letter screen from it or pass it back to
 * the editor with receiveResult, just as results come back from the gallery and the crop screen.
 * The letter collage travels back through the static CollageStickerRunnable.collage, and added
 * stickers gather in the static EditTextActivity.stickerViews. Helpers write solid-colour PNGs to
 * the cache directory, tap RecyclerView items after forcing a layout, and compare single pixels or
 * sampled pixel counts.
 */
package com.fenbeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.main.PremiumActivity;
import com.main.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import sticker.StickerView2;
import testing.TestUtil;

/** The photo-letter art (letter collage, its editor's tabs and the save). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoLetterArtTest {
    /**
     * Opaque colour of the default photo; isGreen compares the background against it channel by
     * channel.
     */
    private static final int GREEN = 0xFF2E7D32;
    /**
     * The application context builds every intent and owns the cache directory the photos are
     * written to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created afresh for each test by openEditor.
     */
    private EditTextActivity editor;
    /**
     * The request the editor started while being set up; handing it back to receiveResult routes a
     * result to the editor's letter-screen handler.
     */
    private Intent toLetters;

    /** The name screen's photo button after the crop: the editor opens with the photo and the name. */
    @Before
    public void openEditor() throws Exception {
        // The photo URI goes in as a string extra, not as intent data.
        Intent intent = new Intent(context, EditTextActivity.class)
                .putExtra("image_uri", photo("photo.png", GREEN).toString()).putExtra("str", "AB");
        // visible() attaches the window so views get real sizes, which later checks on canvas and
        // background widths rely on.
        editor = Robolectric.buildActivity(EditTextActivity.class, intent).setup().visible().get();
        // Taking the queued start here means later calls in the tests only see activities started
        // after setup.
        toLetters = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Setup counts as done only once the background view holds a drawable, so no test taps a
        // tab before it.
        TestUtil.idleUntil(() -> editor.backgroundImageView.getDrawable() != null, 10_000);   // splash_bg
    }

    /**
     * Covers the whole letter screen from the start case: the name shown as the title, dragging
     * the photo, replacing it from the gallery, then saving both letters into one wide collage.
     */
    @Test
    public void theNameBecomesOneCollageOfPhotoLetters() throws Exception {
        // The default is false, so a missing extra fails this check as well as an explicit false.
        assertTrue(toLetters.getBooleanExtra("isStart", false));
        MultiImageTextActivity letters = Robolectric.buildActivity(MultiImageTextActivity.class, toLetters).setup().visible().get();
        ImageView photoView = letters.photoView;
        TestUtil.idleUntil(() -> photoView.getDrawable() != null, 10_000);
        assertEquals("AB", letters.titleText.getText().toString());
        // drag the photo by (20, 15)
        touch(photoView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photoView, MotionEvent.ACTION_MOVE, 30, 25);
        float[] values = new float[9];
        photoView.getImageMatrix().getValues(values);
        // Indices 2 and 5 of Matrix.getValues are MTRANS_X and MTRANS_Y; the drag (30 - 10, 25 -
        // 10) gives (20, 15) only if the image started with no translation.
        assertEquals(20f, values[2], 0.01f);
        assertEquals(15f, values[5], 0.01f);
        // replace the photo from the gallery
        TestUtil.tap(letters.findViewById(2131362297));
        // The tap started the pick for a result; the same intent has to be passed back so the
        // result is matched to that request.
        Intent pick = shadowOf(letters).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Drawable before = photoView.getDrawable();
        // A 400 by 400 red picture, so it differs from the green photo both in colour and in size.
        shadowOf(letters).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("red.png", 0xFFC62828, 400, 400)));
        // The old drawable is still set while the new one loads, so the wait is for a different
        // drawable object, not just any.
        TestUtil.idleUntil(() -> photoView.getDrawable() != null && photoView.getDrawable() != before, 10_000);

        TestUtil.tap(letters.findViewById(2131362338));   // A saved, B shown
        // position counts letters from 1, as the word dialog test shows, so 2 means the second
        // letter is now on screen.
        assertEquals(2, letters.position);
        TestUtil.tap(letters.findViewById(2131362329));   // B saved: the collage is done
        assertTrue(letters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(letters).getResultCode());
        // The collage comes back through the static field, not through the result intent.
        Bitmap collage = CollageStickerRunnable.collage;
        assertEquals(3 * letters.screenWidth, collage.getWidth());
        assertTrue(collage.getWidth() > collage.getHeight());
        // the photo shows inside the letters: A's and B's windows are a quarter and a half of their images
        assertTrue(countColour(collage, 0xFFC62828) > collage.getWidth() * collage.getHeight() / 16 / 5);
    }

    /**
     * Feeds a planted collage into the editor as if the letter screen had returned it, then checks
     * it becomes the first sticker, fitted to the canvas width, and that a second one takes the
     * edit mode from it.
     */
    @Test
    public void theCollageIsAddedAsEditedStickerFittedToTheCanvas() {
        Bitmap collage = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        collage.eraseColor(0xFF1565C0);
        CollageStickerRunnable.collage = collage;   // as the letter screen hands it back
        // The data intent is null: the editor has to read the collage from the static field.
        shadowOf(editor).receiveResult(toLetters, Activity.RESULT_OK, null);
        // Idling the main looper runs anything the result handler posted before the sticker list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        StickerView2 first = (StickerView2) EditTextActivity.stickerViews.get(0);
        assertEquals(first, editor.canvasLayout.getChildAt(0));
        assertTrue(first.getEditMode());
        Bitmap shown = first.getBitmap();
        int w = editor.canvasLayout.getWidth(), h = editor.canvasLayout.getHeight();
        assertEquals(w, shown.getWidth());
        // The sticker bitmap is as wide as the canvas; the 3 to 1 collage scaled to width w is w/3
        // tall, so on a taller canvas the top row stays transparent (0) while the middle row is
        // blue from x = 1 to w - 2.
        assertEquals(0, shown.getPixel(w / 2, 0));                       // centred vertically
        assertEquals(0xFF1565C0, shown.getPixel(1, h / 2));              // fitted to the width
        assertEquals(0xFF1565C0, shown.getPixel(w - 2, h / 2));

        // The static collage is still set, so the same result adds a second sticker.
        shadowOf(editor).receiveResult(toLetters, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, EditTextActivity.stickerViews.size());
        // Only the newest sticker stays in edit mode; the earlier one leaves it.
        assertFalse(first.getEditMode());
        assertTrue(editor.currentEditView.getEditMode());
    }

    /**
     * The add-text tab opens the letter screen without a photo, which first asks for the word in a
     * dialog.
     */
    @Test
    public void addTextAsksForTheWord() {
        TestUtil.tap(editor.addTextTab);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageTextActivity.class.getName(), intent.getComponent().getClassName());
        // The default is true, so this fails when the extra is missing as well as when it is true.
        assertFalse(intent.getBooleanExtra("isStart", true));
        MultiImageTextActivity letters = Robolectric.buildActivity(MultiImageTextActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(2131362927)).setText("Cd");
        TestUtil.tap(dialog.findViewById(2131361973));
        assertFalse(dialog.isShowing());
        // The typed "Cd" is shown upper-cased as the title.
        assertEquals("CD", letters.titleText.getText().toString());
        assertEquals(1, letters.position);
    }

    /**
     * Walks every editor tab in one sequence because the filter tab only exists after a photo
     * became the background, and the blur checks reuse the snapshot taken on the first opening.
     */
    @Test
    public void theTabsChangeTheBackgroundAndAddStickers() throws Exception {
        // photo: gallery, square crop, the background becomes the photo and the filters tab shows
        TestUtil.tap(editor.photoTab);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // An 80 by 40 photo, so the square crop has to change its shape.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("wide.png", GREEN, 80, 40)));
        Intent toCrop = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The real crop screen is built from the editor's intent, and its own result intent is
        // handed back unchanged.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        shadowOf(editor).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        TestUtil.idleUntil(() -> editor.filterTab.getVisibility() == View.VISIBLE, 10_000);
        Bitmap background = ((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap();
        assertEquals(background.getWidth(), background.getHeight());
        // The crop is stored as JPEG, hence isGreen's tolerance rather than an exact pixel match.
        assertTrue(isGreen(background));
        // filters (a tab only while the photo is the background): 18 previews, "Original" shows the photo again
        TestUtil.tap(editor.filterTab);
        Drawable photoShown = editor.backgroundImageView.getDrawable();
        tapItem(editor.filterList, 18, 0);
        // Item 0 shows the photo again, but as a new drawable object, which is what the wait
        // detects.
        TestUtil.idleUntil(() -> editor.backgroundImageView.getDrawable() != photoShown, 10_000);
        assertTrue(isGreen(((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap()));
        // backgrounds bg_N: the filters tab goes
        TestUtil.tap(editor.backgroundsTab);
        assertEquals(View.GONE, editor.filterTab.getVisibility());
        // Item index and resource name don't follow one rule across lists: background item 2 shows
        // bg_3, pattern item 1 shows pattern_2 and frame item 1 shows frame_1.
        tapItem(editor.itemList, 37, 2);
        TestUtil.idleUntil(() -> shows(editor.backgroundImageView, "bg_3"), 10_000);
        // patterns pattern_N
        TestUtil.tap(editor.patternTab);
        tapItem(editor.itemList, 30, 1);
        TestUtil.idleUntil(() -> shows(editor.backgroundImageView, "pattern_2"), 10_000);
        // frames frame_N over the picture
        TestUtil.tap(editor.frameTab);
        tapItem(editor.itemList, 21, 1);
        TestUtil.idleUntil(() -> shows(editor.frameImageView, "frame_1"), 10_000);
        // stickers from assets stickers/type2
        TestUtil.tap(editor.stickerTab);
        tapItem(editor.itemList, 3, 0);
        assertEquals(1, EditTextActivity.stickerViews.size());
        // colour: the picker tints the background
        TestUtil.tap(editor.tintTab);
        // The picker dialog has to be showing before the latest alert dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        TestUtil.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the presence of a colour filter is checked, not its colour.
        assertNotNull(editor.backgroundImageView.getColorFilter());
        // crown: the premium screen
        TestUtil.tap(editor.premiumButton);
        assertEquals(PremiumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // blur: the snapshot of the background, then the bar starts the blur behind "Please Wait"
        TestUtil.tap(editor.blurTab);
        assertEquals(View.VISIBLE, editor.seekBar.getVisibility());
        assertEquals(editor.backgroundImageView.getWidth(), editor.sourceBitmap.getWidth());
        // setProgress calls the listener with fromUser false, so this only passes if the blur
        // starts without checking that flag.
        editor.seekBar.setProgress(10);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The wait dialog closing marks the end of the blur work.
        TestUtil.idleUntil(() -> !wait.isShowing(), 10_000);
        // the background is the blurred copy of the snapshot (its pixels come from RenderScript, a no-op on this host: README)
        assertEquals(editor.sourceBitmap.getWidth(), ((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap().getWidth());
        // closed and opened again, the bar blurs the same snapshot, not the blurred copy
        Bitmap snapshot = editor.sourceBitmap;
        // Two taps close and reopen the blur bar.
        TestUtil.tap(editor.blurTab);
        TestUtil.tap(editor.blurTab);
        assertSame(snapshot, editor.sourceBitmap);
        // back: the logo stickers go and the editor closes
        TestUtil.tap(editor.closeButton);
        assertTrue(editor.isFinishing());
        // The sticker view is static, so it is read from the class, not from the finishing editor.
        assertTrue(EditTextActivity.currentStickerView.stickers.isEmpty());
    }

    @Test
    public void saveWithWatermarkWhenTheAdIsDeclined() {
        Intent save = saveAnswering(2131362073);   // "no"
        assertEquals(View.VISIBLE, editor.premiumButton.getVisibility());
        assertEquals("no", save.getStringExtra("rewarededAdsShow"));
    }

    @Test
    public void saveWithoutWatermarkAfterTheRewardedAd() {
        Intent save = saveAnswering(2131362074);   // "yes"
        assertEquals(View.GONE, editor.premiumButton.getVisibility());
        assertEquals("yes", save.getStringExtra("rewarededAdsShow"));
    }

    @Test
    public void anEmptyWordIsRefusedAndCancelCloses() {
        TestUtil.tap(editor.addTextTab);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        MultiImageTextActivity letters = Robolectric.buildActivity(MultiImageTextActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestUtil.tap(dialog.findViewById(2131361973));
        assertEquals("Please enter any word!!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        TestUtil.tap(dialog.findViewById(2131361972));
        assertTrue(letters.isFinishing());
    }

    @Test
    public void saveWithNoLettersAsksForTextAndCloseFinishes() {
        Intent intent = new Intent(context, MultiImageTextActivity.class).putExtra("isStart", false);
        MultiImageTextActivity letters = Robolectric.buildActivity(MultiImageTextActivity.class, intent).setup().get();
        TestUtil.tap(letters.findViewById(2131362338));
        assertEquals("Please Enter Any Text", ShadowToast.getTextOfLatestToast());
        assertFalse(letters.isFinishing());
        TestUtil.tap(letters.findViewById(2131362276));
        assertTrue(letters.isFinishing());
    }

    @Test
    public void filtersAreNotOfferedWithoutAPhoto() {
        // the tab shows once a photo is the background (theTabsChangeTheBackgroundAndAddStickers)
        assertFalse(editor.filterTab.isShown());
        assertNull(editor.filterList.getAdapter());
    }

    /** SAVE, the watermark prompt answered with the given button: the picture and the save screen's intent. */
    private Intent saveAnswering(int button) {
        TestUtil.tap(editor.saveTab);
        // Idling lets the prompt dialog show before its button is looked up, and again lets the
        // save finish before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        TestUtil.tap(ShadowDialog.getLatestDialog().findViewById(button));
        shadowOf(Looper.getMainLooper()).idle();
        Intent save = shadowOf(editor).getNextStartedActivity();
        assertEquals(com.main.SaveActivity.class.getName(), save.getComponent().getClassName());
        File picture = new File(save.getStringExtra("picture_path"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Name Art");
        assertEquals(folder, picture.getParentFile());
        // The name must be IMG_ followed only by digits and .jpg, and the file must hold at least
        // one byte.
        assertTrue(picture.getName().matches("IMG_\\d+\\.jpg") && picture.length() > 0);
        // Only the last broadcast is checked, so any broadcast sent after the media scan would
        // break this assertion.
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(picture), sent.get(sent.size() - 1).getData());   // the media scan of the picture
        return save;
    }

    /**
     * 64 by 64 unless a test needs another size.
     */
    private Uri photo(String name, int colour) throws Exception {
        return photo(name, colour, 64, 64);
    }

    /**
     * A file of the same name in the cache directory is overwritten; PNG is lossless, so the
     * colour reads back exactly.
     */
    private Uri photo(String name, int colour, int w, int h) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Lays the list out, checks its size and taps item i (the view in it that has a click listener). */
    private void tapItem(RecyclerView list, int count, int i) {
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        TestUtil.tap(clickable(list.getLayoutManager().findViewByPosition(i)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the image view shows the drawable of that name (compared by one pixel). */
    private boolean shows(ImageView view, String name) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
        // a pixel near the top edge: a frame's middle is clear
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 20) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 20);
    }

    /**
     * Depth first: a view with a listener, or a leaf, is returned as it is; a group returns the
     * first result below it that has a listener and otherwise returns itself, so a leaf without a
     * listener never stops the search.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
        for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
            View found = clickable(((ViewGroup) view).getChildAt(c));
            if (found.hasOnClickListeners()) return found;
        }
        return view;
    }

    /** The photo's green (the crop is written as JPEG, so within a few steps per channel). */
    private static boolean isGreen(Bitmap bitmap) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs(((pixel >> shift) & 0xFF) - ((GREEN >> shift) & 0xFF)) > 4) return false;
        return true;
    }

    /**
     * Samples every fourth column of every fourth row, about one pixel in sixteen, and counts
     * exact colour matches only.
     */
    private static int countColour(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4)
            for (int x = 0; x < bitmap.getWidth(); x += 4)
                if (bitmap.getPixel(x, y) == colour) n++;
        return n;
    }

    /**
     * Down time and event time are both now, and the event is recycled once the view has handled
     * it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
