/*
 * Robolectric tests of DisplayActivity opened with the extra real_txt set to ANNA. Setup uses the
 * same server and preferences as the templates tests, plus an empty TEMPLATE_STRING and FONT_STYLE
 * set to other.ttf. It then waits for the editor's current text sticker and keeps it as anna. The
 * touch helpers turn canvas coordinates into window coordinates and dispatch through the activity,
 * so gestures reach stickers the way screen input does. All of them share one clock that advances
 * 60 ms per event. Taps, back and dialog input are followed by idling the main looper, so posted
 * work has run before the assertions.
 */
package com.main.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.main.PremiumActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import prefs.PrefsHelper;
import testing.TestUtil;
import textsticker.TextSticker;

/** The editor opened with a typed name: the text sticker, its gestures, adding and editing text, back and the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class EditorCoreTest {
    private HttpServer server;
    private DisplayActivity editor;
    private TextSticker anna;
    /**
     * Shared by every touch. Each event takes the current value as its down time and the value
     * plus 60 as its event time, then keeps the new value, so events run 1000/1060, 1060/1120 and
     * so on.
     */
    private long time = 1_000;

    @Before
    public void openEditorWithName() throws Exception {
        server = TestUtil.startServer();
        String base = System.getProperty("content.server");
        try (Scanner in = new Scanner(new URL(base + "/appdata/config.json").openStream(), "UTF-8")) {
            PrefsHelper.putString("KEY_ALL_APPS", in.useDelimiter("\\A").next());
        }
        PrefsHelper.putString("KEY_AS", base + "/assets/");
        PrefsHelper.putString("TEMPLATE_STRING", "");
        // Set to other.ttf so the first test can see that opening the editor stores f14.otf in its
        // place.
        PrefsHelper.putString("FONT_STYLE", "other.ttf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "ANNA");
        editor = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        // The sticker may not exist when setup() returns, so anna is read only after this wait,
        // which has a limit of 5_000.
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 5_000);
        anna = editor.currentTextSticker;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** A finger event at (x, y) of the canvas, sent to the window as the screen sends it. */
    private void touch(int action, float x, float y) {
        int[] at = new int[2];
        // The canvas's window offset is added to x and y, so callers work in canvas coordinates,
        // the same ones that getX and getY give for its stickers.
        editor.canvasLayout.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(time, time += 60, action, at[0] + x, at[1] + y, 0);
        // Dispatching on the activity passes the event down the whole view tree, and recycle
        // returns it to the pool once dispatch is done.
        editor.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Idling after the up lets any work the tap posted to the main looper run before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private float centreX(View v) {
        // getX includes translation, so this is the centre in the parent's coordinates, which for
        // a sticker is the canvas.
        return v.getX() + v.getWidth() / 2f;
    }

    private float centreY(View v) {
        return v.getY() + v.getHeight() / 2f;
    }

    /** The centre of a sticker's handle in canvas coordinates, the sticker turned clockwise by quarter turns. */
    private float[] handle(TextSticker s, View icon, int quarterTurns) {
        // dx and dy are the icon's centre offset from the sticker's centre before any rotation,
        // because getLeft and getTop are in the sticker's own coordinates.
        float dx = icon.getLeft() + icon.getWidth() / 2f - s.getWidth() / 2f, dy = icon.getTop() + icon.getHeight() / 2f - s.getHeight() / 2f;
        for (int i = 0; i < quarterTurns; i++) {
            float t = dx;
            // (dx, dy) becomes (-dy, dx), a clockwise quarter turn with y pointing down, so an
            // offset of (50, 20) becomes (-20, 50).
            dx = -dy;
            dy = t;
        }
        // The turned offset is added to the sticker's unrotated centre, because getX and getWidth
        // ignore rotation.
        return new float[]{centreX(s) + dx, centreY(s) + dy};
    }

    /** Taps a view as a user does, then lets the screen settle. */
    private void tap(View view) {
        TestUtil.tap(view);
        ShadowLooper.idleMainLooper();
    }

    private void back() {
        // Both events are sent because Activity handles the back key on the up that follows a
        // tracked down.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private Dialog typeAndConfirm(String text) {
        // Idling first lets a dialog opened by the previous tap be shown, so getLatestDialog
        // returns it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_word)).setText(text);
        tap(dialog.findViewById(R.id.dialog_ok));
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void typedNameBecomesTheSelectedCentredTextSticker() {
        int width = editor.canvasLayout.getWidth();
        assertEquals("ANNA", anna.getText());
        assertEquals(editor.canvasLayout, anna.getParent());
        assertTrue(anna.getBorderVisbilty());
        assertEquals(View.VISIBLE, anna.closeIcon.getVisibility());
        assertEquals(width / 2f, centreX(anna), 1f);
        // Four letters at a tenth of the canvas each fall below the lower bound, so the width is
        // half the canvas.
        assertEquals(width / 2, anna.getWidth());
        assertEquals("f14.otf", PrefsHelper.getString("FONT_STYLE", ""));
        assertNotEquals(Typeface.DEFAULT, anna.getRealtext().getTypeface());
        assertEquals(View.VISIBLE, editor.textOptionsPanel.getVisibility());
        assertEquals(View.GONE, editor.rootPanel.getVisibility());
        // the panels share one area: the canvas keeps its size and the name stays centred
        int height = editor.canvasLayout.getHeight();
        assertEquals(height / 2f, centreY(anna), 1f);
        tap(editor.textDoneButton);
        assertEquals(View.VISIBLE, editor.rootPanel.getVisibility());
        assertEquals(height, editor.canvasLayout.getHeight());
        assertEquals(height / 2f, centreY(anna), 1f);
    }

    /** Puts a finger on anna and moves it so that her centre lies (dx, dy) off the canvas centre. */
    private void dragFromCanvasCentre(float dx, float dy) {
        touch(MotionEvent.ACTION_MOVE, editor.canvasLayout.getWidth() / 2f + dx, editor.canvasLayout.getHeight() / 2f + dy);
    }

    @Test
    public void draggingMovesTheStickerAndShowsTheGuidesUntilRelease() {
        touch(MotionEvent.ACTION_DOWN, centreX(anna), centreY(anna));
        // The down was at anna's centre, which is the canvas centre, so the finger's offset is
        // also anna's offset. An offset of 2 on each axis lies within guide range on both.
        dragFromCanvasCentre(2, 2);
        assertTrue(editor.guideline.showCenterX && editor.guideline.showCenterY);
        // A dy of 60 turns showCenterY off while a dx of 2 keeps showCenterX on, so the guide
        // range lies between 2 and 60 pixels.
        dragFromCanvasCentre(2, 60);
        assertTrue(editor.guideline.showCenterX);
        assertFalse(editor.guideline.showCenterY);
        dragFromCanvasCentre(60, 60);
        assertFalse(editor.guideline.showCenterX || editor.guideline.showCenterY);
        // A dx of 70 lies outside the range and a dy of 2 inside it, so only showCenterY comes
        // back.
        dragFromCanvasCentre(70, 2);
        assertTrue(editor.guideline.showCenterY);
        touch(MotionEvent.ACTION_UP, centreX(anna), centreY(anna));
        assertFalse(editor.guideline.showCenterX || editor.guideline.showCenterY);
        // Release keeps the dragged offset to within half a pixel, so the 2 pixels inside guide
        // range are not snapped away.
        assertEquals(editor.canvasLayout.getWidth() / 2f + 70, centreX(anna), 0.5f);
        assertEquals(editor.canvasLayout.getHeight() / 2f + 2, centreY(anna), 0.5f);
    }

    @Test
    public void handlesScaleRotateAndRemoveTheSticker() {
        int width = anna.getWidth(), height = anna.getHeight();
        float[] scale = handle(anna, anna.scaleIcon, 0);
        touch(MotionEvent.ACTION_DOWN, scale[0], scale[1]);
        // Dragging the scale handle by (40, 20) grows the sticker by exactly that, in width and
        // height separately.
        touch(MotionEvent.ACTION_MOVE, scale[0] + 40, scale[1] + 20);
        touch(MotionEvent.ACTION_UP, scale[0] + 40, scale[1] + 20);
        ShadowLooper.idleMainLooper();
        assertEquals(width + 40, anna.getWidth());
        assertEquals(height + 20, anna.getHeight());

        // the rotate handle carried a quarter turn around the sticker's centre
        float[] from = handle(anna, anna.rotateIcon, 0), to = handle(anna, anna.rotateIcon, 1);
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
        assertEquals(90f, anna.getRotation(), 1f);

        // The sticker is now turned a quarter, so its close icon is located with one turn.
        float[] close = handle(anna, anna.closeIcon, 1);
        tap(close[0], close[1]);
        assertNull(anna.getParent());
        assertEquals(0, editor.canvasLayout.getChildCount());
    }

    @Test
    public void touchSelectsAStickerAndAnEmptyTapClearsTheBorders() {
        // addTextSticker makes BOB the current sticker. It is then dragged down by more than its
        // own height, so a tap at anna's centre reaches anna.
        editor.addTextSticker("BOB", null);
        ShadowLooper.idleMainLooper();
        TextSticker bob = editor.currentTextSticker;
        float x = centreX(bob), y = centreY(bob);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y + bob.getHeight() + 10);
        touch(MotionEvent.ACTION_UP, x, y + bob.getHeight() + 10);

        tap(centreX(anna), centreY(anna));
        assertEquals(anna, editor.currentTextSticker);
        assertTrue(anna.getBorderVisbilty());
        assertFalse(bob.getBorderVisbilty());
        // The selected sticker is moved to the last child, so it is drawn above the others.
        assertEquals(anna, editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1));

        // (3, 3) is near the canvas corner, outside both stickers.
        tap(3, 3);
        assertFalse(anna.getBorderVisbilty() || bob.getBorderVisbilty());
        assertEquals(View.VISIBLE, editor.rootPanel.getVisibility());
        assertEquals(View.GONE, editor.textOptionsPanel.getVisibility());
    }

    @Test
    public void addTextAsksAgainWhenEmptyThenAddsASticker() {
        tap(editor.textDoneButton);
        tap(editor.addTextTool);
        InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        Dialog dialog = typeAndConfirm("");
        // Empty text is refused with a toast, and the same dialog stays open for another try.
        assertEquals("Please Enter Text !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        typeAndConfirm("BOB");
        assertFalse(dialog.isShowing());
        assertEquals("BOB", editor.currentTextSticker.getText());
        assertEquals(2, editor.canvasLayout.getChildCount());
        assertFalse(anna.getBorderVisbilty());
    }

    @Test
    public void doubleTapEditsTheTextAndKeepsTheStickerCentred() {
        float x = centreX(anna), y = centreY(anna);
        // Four events 60 ms apart, at 1000 to 1240 on the shared clock, make two quick taps in one
        // place. They open the edit dialog filled with the current text.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ANNA", ((EditText) dialog.findViewById(R.id.et_word)).getText().toString());

        typeAndConfirm("ALEXANDRA");
        assertFalse(dialog.isShowing());
        assertEquals("ALEXANDRA", anna.getText());
        // ALEXANDRA has nine letters, so the width is nine tenths of the canvas, and the sticker
        // is moved so its centre stays where it was.
        assertEquals(9 * (editor.canvasLayout.getWidth() / 10), anna.getWidth());
        assertEquals(x, centreX(anna), 1f);
    }

    @Test
    public void editedWidthIsOneTenthPerLetterBetweenHalfAndFullCanvas() {
        int canvas = editor.canvasLayout.getWidth();
        editor.showEditTextDialog();
        // The 15 characters give more than ten tenths, so the width is capped at the canvas and
        // the sticker starts at x 0.
        typeAndConfirm("ALEXANDRA MARIA");
        assertEquals(canvas, anna.getWidth());
        assertEquals(0f, anna.getX(), 0f);
        editor.showEditTextDialog();
        typeAndConfirm("AL");
        // Two letters give two tenths, which is raised to the lower bound of five tenths. On a
        // 1080 canvas that is 5 * 108 = 540, and the sticker is centred again.
        assertEquals(5 * (canvas / 10), anna.getWidth());
        assertEquals(canvas / 2f, centreX(anna), 1f);
    }

    @Test
    public void backWithNoPanelAsksBeforeLeaving() {
        // Closing the text options first leaves no panel open, so back goes straight to the exit
        // dialog.
        tap(editor.textDoneButton);
        back();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Do you want to exit without saving image ?", ((android.widget.TextView) exit.findViewById(R.id.ed_exit_message)).getText().toString());
        // No closes the dialog and keeps the editor open; Yes, on a second dialog, finishes the
        // editor.
        tap(exit.findViewById(R.id.ed_exit_no));
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());

        back();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ed_exit_yes));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backClosesPanelByPanelBeforeTheExitDialog() {
        // The colour panel opens from the text options, so back must step from the colour panel to
        // the text options, then the root panel, then the exit dialog.
        tap(editor.textColorTool);
        assertEquals(View.VISIBLE, editor.textColorPanel.getVisibility());
        back();
        assertEquals(View.VISIBLE, editor.textOptionsPanel.getVisibility());
        back();
        assertEquals(View.VISIBLE, editor.rootPanel.getVisibility());
        // No dialog has been shown yet in this test, so the two backs only closed panels.
        assertNull(ShadowDialog.getLatestDialog());
        back();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void toolbarOpensPremiumInstagramAndGoesBack() {
        tap(editor.premiumButton);
        // Popping the premium start leaves the instagram start as the next intent in the queue.
        assertEquals(PremiumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        tap(editor.instagramButton);
        Intent instagram = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertTrue(instagram.getDataString().startsWith("https://instagram.com/"));
        tap(editor.backButton);
        // The toolbar back button leaves the root panel showing.
        assertEquals(View.VISIBLE, editor.rootPanel.getVisibility());
    }
}
