/*
 * Exercises the sand-drawing flow under Robolectric with native graphics: the picker opens the
 * drawing screen for sand 9, and its next button hands the drawing on to the editor through the
 * static Glob.final_bit. The editor then takes text stickers from the text screen and saves the
 * picture for the save screen. Each screen is built from the intent its predecessor actually
 * started, so every step sees exactly what the screen before it sent. Most checks render a view
 * into a fresh bitmap and read pixels, comparing them with the ground colour of sand 9 or with the
 * sand test, red above green. Touches are synthesised as MotionEvents, and the main looper is
 * idled wherever work is posted.
 */
package com.fendano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendano.Subfile.Glob;
import com.fendano.TextStickerDemo.TextDemoActivity;
import com.fendano.activity.NewDrawActivity;
import com.fendano.activity.NewEditActivity;
import com.fendano.activity.Select_Activity;
import com.main.SaveActivity;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stickers.StickerView;
import testing.TestUtil;

import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SandDrawingTest {
    /**
     * Red 67 is below green 160 here, so sand() is false for the ground.
     */
    private static final int GREEN = 0xFF43A047;   // bg_9, the ground of sand 9

    /**
     * The view is drawn at its current size, so it must be laid out with a nonzero width and
     * height, or createBitmap throws.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** Sand of a stroke (tan marcodemo1 outside, dark inside), not the green ground. */
    private static boolean sand(int color) {
        return Color.red(color) > Color.green(color);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down at x 40, move to 160, lift at 280, all on row y, with event times 0, 1 and 2; as the
     * check below notes, sand is only expected from 40 to 160.
     */
    private static void stroke(View canvas, float y) {
        float[][] points = {{40, y}, {160, y}, {280, y}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], points[i][0], points[i][1], 0));
        }
    }

    /** The drawing screen as the picker's sand 9 opens it. */
    private static NewDrawActivity openDrawing() {
        Select_Activity picker = Robolectric.buildActivity(Select_Activity.class).setup().get();
        TestUtil.tap(picker.findViewById(R.id.sandimage9));
        NewDrawActivity draw = Robolectric.buildActivity(NewDrawActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        idle();
        return draw;
    }

    /** The editor as the drawing screen's next button opens it. */
    private static NewEditActivity openEditor() {
        NewDrawActivity draw = openDrawing();
        TestUtil.tap(draw.findViewById(R.id.iv_action));
        NewEditActivity edit = Robolectric.buildActivity(NewEditActivity.class, shadowOf(draw).getNextStartedActivity()).setup().get();
        idle();
        return edit;
    }

    /** A touch on the centre of the list's item (lists whose first item is shown first). */
    private static void tapItem(ViewGroup list, int position) {
        idle();
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Also checks that the picker closes itself after opening a sand and that its home button
     * closes it.
     */
    @Test
    public void pickerOpensTheChosenSandAndHomeClosesIt() {
        Select_Activity picker = Robolectric.buildActivity(Select_Activity.class).setup().get();
        TestUtil.tap(picker.findViewById(R.id.sandimage9));
        Intent toDraw = shadowOf(picker).getNextStartedActivity();
        assertEquals(NewDrawActivity.class.getName(), toDraw.getComponent().getClassName());
        // The default 0 makes a missing extra fail.
        assertEquals(9, toDraw.getIntExtra("sand", 0));
        assertTrue(picker.isFinishing());

        Select_Activity again = Robolectric.buildActivity(Select_Activity.class).setup().get();
        TestUtil.tap(again.findViewById(R.id.iv_home));
        assertTrue(again.isFinishing());
    }

    /**
     * Runs the drawing screen's tools in order on one canvas, because undo and clear are checked
     * against the strokes drawn before them.
     */
    @Test
    public void strokesDrawUndoClearAndGoOn() {
        NewDrawActivity draw = openDrawing();
        View canvas = draw.pintarV;
        assertEquals(GREEN, pixel(canvas, 100, 100));

        // a stroke runs from x 40 to 160 (the lift adds no point)
        stroke(canvas, 100);
        // inner lies on the stroke's line and outer 5 pixels below it; sand outside with red under
        // half of outer's red means the stroke has a darker core.
        int inner = pixel(canvas, 100, 100), outer = pixel(canvas, 100, 105);
        assertTrue(sand(outer) && Color.red(inner) < Color.red(outer) / 2);

        // brush panel: the first brush (2) is narrower than brush 3
        TestUtil.tap(draw.findViewById(R.id.iv_shape));
        assertEquals(View.VISIBLE, draw.l_pinceles.getVisibility());
        // Choosing the first brush also hides the panel again.
        TestUtil.tap(((ViewGroup) draw.l_pinceles).getChildAt(0));
        assertEquals(View.INVISIBLE, draw.l_pinceles.getVisibility());
        stroke(canvas, 200);
        // A stroke at y 200 marks row 200 but leaves row 208 green, which the first stroke's width
        // reached past, since row 105 took sand.
        assertNotEquals(GREEN, pixel(canvas, 100, 200));
        assertEquals(GREEN, pixel(canvas, 100, 208));
        // The first stroke is still there after the second.
        assertTrue(sand(pixel(canvas, 100, 105)));

        TestUtil.tap(draw.findViewById(R.id.iv_color));   // undo
        // Undo removes only the latest stroke.
        assertEquals(GREEN, pixel(canvas, 100, 200));
        assertTrue(sand(pixel(canvas, 100, 105)));
        TestUtil.tap(draw.findViewById(R.id.iv_height));  // clear
        assertEquals(GREEN, pixel(canvas, 100, 100));

        stroke(canvas, 150);
        TestUtil.tap(draw.findViewById(R.id.iv_action));
        Intent toEdit = shadowOf(draw).getNextStartedActivity();
        assertEquals(NewEditActivity.class.getName(), toEdit.getComponent().getClassName());
        // Glob.final_bit holds the stroke at the canvas's coordinates, and the cleared stroke at
        // row 100 is gone from it.
        assertTrue(sand(Glob.final_bit.getPixel(100, 150)));
        assertEquals(GREEN, Glob.final_bit.getPixel(100, 100));

        // Home returns to the picker and closes the drawing screen.
        TestUtil.tap(draw.findViewById(R.id.iv_home));
        assertEquals(Select_Activity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(draw.isFinishing());
    }

    /**
     * Undo with nothing drawn must leave the ground as it was.
     */
    @Test
    public void undoWithoutStrokesLeavesTheSand() {
        NewDrawActivity draw = openDrawing();
        TestUtil.tap(draw.findViewById(R.id.iv_color));
        assertEquals(GREEN, pixel(draw.pintarV, 100, 100));
    }

    /**
     * Checks that each effect preview's colour matrix is the one applied to the picture, then that
     * a scenery fills the picture's margins and that an overlay frames it without covering the
     * drawing.
     */
    @Test
    public void effectsOverlaysAndSceneryChangeThePicture() {
        NewEditActivity edit = openEditor();
        TestUtil.tap(edit.findViewById(R.id.Img_Select_Effects));
        idle();
        assertEquals(View.VISIBLE, edit.scrollview_effects.getVisibility());
        ViewGroup previews = (ViewGroup) edit.scrollview_effects.getChildAt(0);
        assertEquals(23, previews.getChildCount());
        // Running from the last preview down to 0 means index 0 is tapped while a filter is set,
        // so it proves that 0 clears the filter.
        for (int i = 22; i >= 0; i--) {
            ImageView preview = (ImageView) previews.getChildAt(i);
            TestUtil.tap(preview);
            if (i == 0) {
                assertNull(edit.img_main.getColorFilter());
                continue;
            }
            ColorMatrix shown = new ColorMatrix(), applied = new ColorMatrix();
            ((ColorMatrixColorFilter) preview.getColorFilter()).getColorMatrix(shown);
            ((ColorMatrixColorFilter) edit.img_main.getColorFilter()).getColorMatrix(applied);
            assertEquals(shown, applied);
        }

        // the drawing (fitted, margins beside it) shows the scenery in its margins
        View picture = edit.Drawingimage;
        // Half the picture's height; x = 2 on that row lies in the left margin beside the fitted
        // drawing.
        int edge = picture.getHeight() / 2;
        TestUtil.tap(edit.findViewById(R.id.Img_Select_Scenary));
        assertEquals(17, edit.horizontal_lv_scenary.getAdapter().getCount());
        tapItem(edit.horizontal_lv_scenary, 3);
        assertEquals(0xFF5E35B1, pixel(picture, 2, edge));

        // the overlay frames the picture and the drawing shows through it
        TestUtil.tap(edit.findViewById(R.id.img_effect3));
        assertEquals(32, edit.horizontal_lv_effects.getAdapter().getCount());
        tapItem(edit.horizontal_lv_effects, 2);
        // Overlay item 2 is created from effect_3.
        assertEquals(R.drawable.effect_3, shadowOf(edit.img_frame.getDrawable()).getCreatedFromResId());
        assertEquals(0xFFF27118, pixel(picture, 2, edge));
        // The centre keeps the ground colour, so the overlay lets the drawing show through there.
        assertEquals(GREEN, pixel(picture, picture.getWidth() / 2, edge));
    }

    /**
     * Preview 14 must rotate hue by 180 degrees: the ground's hue of about 122.6 has to become
     * about 302.6, within 2 degrees.
     */
    @Test
    public void hue180TurnsTheGroundToItsOppositeHue() {
        NewEditActivity edit = openEditor();
        View picture = edit.Drawingimage;
        int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
        assertEquals(GREEN, pixel(picture, x, y));
        TestUtil.tap(edit.findViewById(R.id.Img_Select_Effects));
        idle();
        TestUtil.tap(((ViewGroup) edit.scrollview_effects.getChildAt(0)).getChildAt(14));

        float[] before = new float[3], after = new float[3];
        Color.colorToHSV(GREEN, before);
        Color.colorToHSV(pixel(picture, x, y), after);
        assertEquals((before[0] + 180) % 360, after[0], 2f);
    }

    /**
     * Follows one text from typing through size, bold, font, colour and gradient to the sticker
     * the editor adds.
     */
    @Test
    public void textIsTypedStyledAndBecomesASticker() throws Exception {
        NewEditActivity edit = openEditor();
        TestUtil.tap(edit.findViewById(R.id.img_text));
        ShadowActivity.IntentForResult forText = shadowOf(edit).getNextStartedActivityForResult();
        // Request code 12 is the one the save test later passes straight to onActivityResult.
        assertEquals(12, forText.requestCode);
        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class, forText.intent).setup().get();
        // The preview is static, so it is read from the class rather than from the activity.
        TextView preview = TextDemoActivity.previewText;

        TestUtil.tap(text.findViewById(R.id.td_open_input));
        text.inputField.setText("Sand");
        TestUtil.tap(text.inputDoneIcon);
        assertEquals("Sand", preview.getText().toString());

        TestUtil.tap(text.findViewById(R.id.td_open_style));
        idle();
        assertEquals(View.VISIBLE, text.textStylePanel.getVisibility());
        text.sizeSeekBar.setProgress(40);
        assertEquals(40f, preview.getTextSize(), 0.1f);
        TestUtil.tap(text.findViewById(R.id.td_style_bold));
        assertTrue(preview.getTypeface().isBold());

        TestUtil.tap(text.findViewById(R.id.td_open_fonts));
        tapItem(text.fontGrid, 7);
        // The same Typeface instance as the font list's item 7.
        assertSame(text.fontList.get(7), preview.getTypeface());

        TestUtil.tap(text.findViewById(R.id.td_color));
        Dialog picker = ShadowDialog.getLatestDialog();
        ColorPickerView wheel = picker.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView);
        idle();
        // The touch lands at 90% of the wheel's width on its middle row, away from the centre.
        float x = wheel.getWidth() * 0.9f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestUtil.tap(((androidx.appcompat.app.AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE));
        idle();
        assertEquals(wheel.getColor(), preview.getCurrentTextColor());
        // Shows the touch picked a real colour rather than leaving the text white.
        assertNotEquals(Color.WHITE, wheel.getColor());

        TestUtil.tap(text.findViewById(R.id.td_gradient));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        TestUtil.tap(text.headerText);
        assertTrue(preview.getPaint().getShader() instanceof LinearGradient);

        // With this set, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so voice input ends in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TestUtil.tap(text.findViewById(R.id.td_voice));
        assertEquals(text.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());

        TestUtil.tap(text.findViewById(R.id.td_done));
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The trimmed bitmap is narrower than the capture area, so empty space around the text is
        // cut off.
        assertTrue(TextDemoActivity.trimmedBitmap.getWidth() < text.captureArea.getWidth());

        shadowOf(edit).receiveResult(forText.intent, Activity.RESULT_OK, null);
        // The new sticker is the last child of the picture, and its id is the first one recorded.
        View sticker = edit.Drawingimage.getChildAt(edit.Drawingimage.getChildCount() - 1);
        assertTrue(sticker instanceof StickerView);
        assertEquals(sticker.getId(), (int) edit.stickerIds.get(0));
    }

    /**
     * An empty input is refused on the field itself, and the style panel stays closed while there
     * is no text.
     */
    @Test
    public void emptyTextAndStyleWithoutTextAreRefused() {
        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class).setup().get();
        TestUtil.tap(text.inputDoneIcon);
        assertEquals("Please Enter Text", text.inputField.getError().toString());

        TestUtil.tap(text.findViewById(R.id.td_open_style));
        idle();
        assertEquals(View.GONE, text.textStylePanel.getVisibility());
        assertEquals("Text Is Not Found, Please Insert Text First.",
                ((TextView) text.findViewById(R.id.snackbar_text)).getText().toString());
    }

    /**
     * Only spaces leaves nothing drawn to trim, so the bitmap keeps the full capture width and the
     * result is still OK.
     */
    @Test
    public void textOfOnlySpacesIsKeptWhole() {
        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class).setup().get();
        text.inputField.setText("   ");
        TestUtil.tap(text.inputDoneIcon);
        TestUtil.tap(text.findViewById(R.id.td_done));
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals(text.captureArea.getWidth(), TextDemoActivity.trimmedBitmap.getWidth());
    }

    @Test
    public void saveWritesThePictureAndOpensTheSaveScreen() throws Exception {
        NewEditActivity edit = openEditor();
        // A planted red sticker bitmap replaces a visit to the text screen.
        TextDemoActivity.trimmedBitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        TextDemoActivity.trimmedBitmap.eraseColor(Color.RED);
        // Called directly, as the text screen's result would arrive.
        edit.onActivityResult(12, Activity.RESULT_OK, null);
        // Opening the effects panel before saving lets the next check show that the save hides the
        // bottom layout.
        TestUtil.tap(edit.findViewById(R.id.Img_Select_Effects));
        idle();

        TestUtil.tap(edit.findViewById(R.id.img_save));
        assertEquals(View.GONE, edit.Lyst_LayoutBottom.getVisibility());
        Intent toSave = shadowOf(edit).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), toSave.getComponent().getClassName());
        assertEquals("no", toSave.getStringExtra("rewarededAdsShow"));
        File file = (File) toSave.getSerializableExtra("picture_file");
        assertEquals(file.getAbsolutePath(), toSave.getStringExtra("picture_path"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                edit.getString(R.string.app_name)), file.getParentFile());
        assertTrue(file.getName().matches("IMG_\\d+\\.png"));
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        int handles = 0;
        // Every pixel is checked, not a sample; zero exact Color.DKGRAY pixels means nothing of
        // that colour, which the count calls handles, was drawn into the file.
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                if (saved.getPixel(x, y) == Color.DKGRAY) handles++;
            }
        }
        assertEquals(0, handles);
        // The red sticker covers the centre of the saved picture.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteKeepsTheDrawingOpenAndSaysSo() throws Exception {
        NewEditActivity edit = openEditor();
        // a file stands where the pictures' folder goes, so the folder can't be made
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // createNewFile returning true also shows the folder was absent before.
        assertTrue(new File(pictures, edit.getString(R.string.app_name)).createNewFile());

        TestUtil.tap(edit.findViewById(R.id.img_save));
        // A failed write starts no activity, so the queue is empty.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.isFinishing());
        assertEquals("Image not saved ! Try Again !", ShadowToast.getTextOfLatestToast());
    }
}
