/*
 * Drives the editor activity's tool panels with Robolectric clicks, against a local content server
 * whose config and asset base URL are stored in preferences before the activity starts. Each test
 * gets a freshly set-up editor whose text sticker shows the intent's text. It taps tools through
 * helpers that fail on hidden or zero-size views and then idle the main looper. It then checks
 * panel visibility, what the text, background, frame or stickers show, and the recent lists kept
 * in preferences. Gallery picks are answered by feeding back a result intent, running the crop
 * activity and returning its result, while a MediaStore shadow decodes the picked file so sizes
 * and centre pixels can be compared.
 */
package com.main.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import prefs.PrefsHelper;
import sticker.StickerView2;
import storage.FileUtils;
import testing.TestUtil;
import textsticker.TextSticker;

/** The editor's tool panels, driven by clicks as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorPanelsTest.DecodingMediaStore.class)
public class EditorPanelsTest {
    /** Robolectric's MediaStore answers every getBitmap with a blank 100x100 image; this decodes the file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException {
            // The stream is closed even when decoding throws; a null from decodeStream is returned
            // as it is.
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Started before each test and stopped after it, so each test gets its own server on a free
     * port.
     */
    private HttpServer server;
    private DisplayActivity editor;
    /**
     * The sticker the editor creates for the intent's "real_txt"; tests read its real and flipped
     * TextViews and its shader fields.
     */
    private TextSticker text;

    @Before
    public void openEditor() throws Exception {
        // startServer sets the "content.server" property that the next line reads, so it must run
        // first.
        server = TestUtil.startServer();
        String base = System.getProperty("content.server");
        // The "\\A" delimiter makes next() return the whole stream as one token, so the full
        // config JSON is stored under KEY_ALL_APPS.
        try (Scanner in = new Scanner(new URL(base + "/appdata/config.json").openStream(), StandardCharsets.UTF_8.name())) {
            PrefsHelper.putString("KEY_ALL_APPS", in.useDelimiter("\\A").next());
        }
        // Asset paths such as "background/nature_blue.png" are resolved against this base, which
        // is why it ends in a slash.
        PrefsHelper.putString("KEY_AS", base + "/assets/");
        PrefsHelper.putString("TEMPLATE_STRING", "");
        // Preferences are written before buildActivity because setup() runs onCreate, which reads
        // them.
        editor = Robolectric.buildActivity(DisplayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("real_txt", "ANNA")).setup().get();
        // The text sticker appears only after work that needs the looper idled, so this polls for
        // up to five seconds before capturing it.
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 5_000);
        text = editor.currentTextSticker;
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void backgroundPanelLoadsATappedImageAndACroppedPhoto() throws Exception {
        // Closing the text's panel shows the toolbar; tap throws on a view that is not shown, so
        // backgroundTool is reachable only after this.
        tap(editor.textDoneButton);
        tap(editor.backgroundTool);
        assertEquals(View.VISIBLE, editor.backgroundImagesPanel.getVisibility());
        // Two categories come from the served config, and the first page's title is checked before
        // its list is used.
        assertEquals(2, editor.backgroundPager.getAdapter().getCount());
        assertEquals("Nature", editor.backgroundPager.getAdapter().getPageTitle(0));
        tap(list(editor.backgroundPager), 2, 0); // newest (last) first
        // The image loads on another thread, so this polls up to ten seconds, comparing centre
        // pixels with the served file.
        TestUtil.idleUntil(() -> shows(editor.backgroundImage, "background/nature_blue.png"), 10_000);
        // gallery: a wide photo comes back square
        tap(editor.backgroundPhotoButton);
        // An 80x40 photo goes through pick and crop; the square check at the end proves the crop
        // evened the sides.
        pickAndCrop(photo(Color.MAGENTA, 80, 40));
        TestUtil.idleUntil(() -> shows(editor.backgroundImage, Color.MAGENTA), 10_000);
        Drawable shown = editor.backgroundImage.getDrawable();
        assertEquals(shown.getIntrinsicWidth(), shown.getIntrinsicHeight());
    }

    @Test
    public void paletteColoursTheBackgroundAndPickerAndRecentsApplyAgain() throws Exception {
        tap(editor.textDoneButton);
        tap(editor.backgroundTool);
        tap(editor.backgroundColorButton);
        assertEquals(View.VISIBLE, editor.backgroundColorPanel.getVisibility());
        // The recent row stays hidden while no recent colour is stored.
        assertEquals(View.GONE, editor.recentBackgroundColorsRow.getVisibility());
        int[] palette = editor.getResources().getIntArray(2130903040);
        // tap first asserts that the list holds one item per palette entry, then taps position 1.
        tap(editor.backgroundColorList, palette.length, 1);
        // A picked colour clears any image, so only the ColorDrawable background is left to show.
        assertNull(editor.backgroundImage.getDrawable());
        assertEquals(palette[1], ((ColorDrawable) editor.backgroundImage.getBackground()).getColor());
        assertEquals("[" + palette[1] + "]", PrefsHelper.getString("RECENT_COLOR", ""));
        // the check mark of the picked colour opens the picker, which colours the background live
        tap(editor.backgroundColorList.getLayoutManager().findViewByPosition(1).findViewById(R.id.ed_item_check));
        assertEquals(View.VISIBLE, editor.colorPickerPanel.getVisibility());
        // Setting the picker's colour and idling lets its listener run; the background is compared
        // with the editor's customBackgroundColor field.
        editor.colorPickerView.setInitialColor(Color.CYAN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.customBackgroundColor, ((ColorDrawable) editor.backgroundImage.getBackground()).getColor());
        tap(editor.colorPickerDoneButton);
        assertEquals(View.VISIBLE, editor.backgroundColorPanel.getVisibility());
        // a recent colour applies again
        tap(editor.recentBackgroundColorList, 2, 1);
        assertEquals(palette[1], ((ColorDrawable) editor.backgroundImage.getBackground()).getColor());
    }

    @Test
    public void framesListPutsAFrameOverTheCanvasAndNoneRemovesIt() throws Exception {
        tap(editor.textDoneButton);
        tap(editor.framesTool);
        RecyclerView frames = editor.frameList;
        assertEquals(View.VISIBLE, editor.framesPanel.getVisibility());
        // Three items: position 1 loads frame_b.png from the server, and position 0 removes the
        // frame at once, without waiting.
        tap(frames, 3, 1);
        TestUtil.idleUntil(() -> shows(editor.frameImage, "frames/frame_b.png"), 10_000);
        tap(frames, 3, 0);
        assertNull(editor.frameImage.getDrawable());
    }

    @Test
    public void fontListAppliesBundledDownloadedAndNewlyDownloadedFonts() throws Exception {
        // Deleting mono.ttf forces its download in this test, while copying serif.ttf from the
        // stub assets makes that font count as already downloaded.
        new File(FileUtils.getFontDirectory(), "mono.ttf").delete();
        copyFont("serif.ttf");
        tap(editor.textDoneButton);
        tap(editor.fontsTool);
        RecyclerView fonts = editor.fontList;
        assertEquals(View.VISIBLE, editor.fontsPanel.getVisibility());
        // Position 0 is a bundled font, compared with the asset "fonts/f14.otf".
        tap(fonts, 4, 0);
        assertSameFont(Typeface.createFromAsset(editor.getAssets(), "fonts/f14.otf"));
        tap(fonts, 4, 2); // serif.ttf, already downloaded
        assertSameFont(Typeface.createFromFile(new File(FileUtils.getFontDirectory(), "serif.ttf")));
        tap(fonts, 4, 1); // mono.ttf, downloaded now
        File mono = new File(FileUtils.getFontDirectory(), "mono.ttf");
        // The download runs off the main thread, so this waits until the file has bytes and the
        // text measures like a typeface built from it.
        TestUtil.idleUntil(() -> mono.length() > 0 && sameFont(Typeface.createFromFile(mono)), 10_000);
    }

    @Test
    public void newDotsShowUntilTheirPanelIsOpened() {
        // All five dots show on a first run.
        int[] dots = {R.id.dot_flip, R.id.dotBackground, R.id.dotFrame, R.id.dotFont, R.id.dotSticker};
        for (int dot : dots) assertEquals(View.VISIBLE, editor.findViewById(dot).getVisibility());
        // the pattern tool is in the text's panel, the others in the toolbar, which a tap on the canvas shows
        View[] buttons = {editor.patternTool, editor.backgroundTool, editor.framesTool, editor.fontsTool, editor.stickersTool};
        // buttons[i] pairs with dots[i]; each tap must hide that dot, and tapping canvasRoot
        // closes the panel so the next tool can be tapped.
        for (int i = 0; i < dots.length; i++) {
            tap(buttons[i]);
            assertEquals(View.INVISIBLE, editor.findViewById(dots[i]).getVisibility());
            tap(DisplayActivity.canvasRoot);
        }
        // A second editor built without extras still shows every dot hidden, so the opened state
        // outlives the first activity.
        DisplayActivity again = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        for (int dot : dots) assertEquals(View.INVISIBLE, again.findViewById(dot).getVisibility());
    }

    @Test
    public void stickerPagerAddsAStickerThatIsTintedFadedSelectedAndDeleted() throws Exception {
        tap(editor.textDoneButton);
        tap(editor.stickersTool);
        assertEquals(View.VISIBLE, editor.stickersPanel.getVisibility());
        assertEquals("hearts", editor.stickerPager.getAdapter().getPageTitle(0));
        // Position 0 of the first page is expected to add "hearts/heart_red.png" to the canvas.
        tap(list(editor.stickerPager), 2, 0);
        // find returns only a visible StickerView2, so this waits until the loaded sticker is in
        // the canvas.
        TestUtil.idleUntil(() -> find(editor.canvasLayout, StickerView2.class) != null, 10_000);
        StickerView2 sticker = find(editor.canvasLayout, StickerView2.class);
        assertTrue(sticker.getEditMode());
        assertEquals("hearts/heart_red.png", sticker.getBmpUrl());
        // colour panel: the palette tints the sticker and keeps the colour in RECENT_COLOR_TABC
        tap(editor.stickerColorButton);
        assertEquals(View.VISIBLE, editor.stickerColorPanel.getVisibility());
        int[] palette = editor.getResources().getIntArray(2130903040);
        // Position 3 tints the sticker; its colour goes to RECENT_COLOR_TABC rather than the
        // background's RECENT_COLOR.
        tap(editor.stickerColorList, palette.length, 3);
        assertEquals(palette[3], sticker.stickerColor);
        assertEquals("[" + palette[3] + "]", PrefsHelper.getString("RECENT_COLOR_TABC", ""));
        // opacity bar
        tap(editor.stickerColorCloseButton);
        tap(editor.stickerOpacityButton);
        // setProgress fires the bar's listener directly; progress 90 becomes paint alpha 90 with
        // no scaling.
        editor.stickerOpacitySeekBar.setProgress(90);
        assertEquals(90, sticker.bitmapPaint.getAlpha());
        // handles: a tap on the canvas leaves it, a tap on it selects it (and shows the stickers' panel), the red corner deletes it
        tap(DisplayActivity.canvasRoot);
        assertFalse(sticker.getEditMode());
        // centreOf with 0.5 maps the bitmap's middle through the sticker's matrix, so the touch
        // lands on the sticker body.
        touch(sticker, centreOf(sticker, 0.5f));
        assertTrue(sticker.getEditMode());
        // This tap would throw unless the stickers' panel is showing, so it proves selecting the
        // sticker opened it.
        tap(editor.stickerColorButton);
        // Fraction 0 maps the bitmap's top-left corner into view coordinates, where the touch
        // reaches the delete handle.
        touch(sticker, centreOf(sticker, 0f));
        assertNull(sticker.getParent());
        // Deleting must both detach the view and remove it from the static stickerList.
        assertFalse(DisplayActivity.stickerList.contains(sticker));
        // with no sticker in edit mode the palette says so
        tap(editor.stickerColorList, palette.length, 4);
        assertEquals("Please Add or Select Sticker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoStickerIsCroppedFreelyAndAddedWithItsHandles() throws Exception {
        tap(editor.textDoneButton);
        // The photo tool starts the gallery pick itself, with no panel in between.
        tap(editor.photoTool);
        pickAndCrop(photo(Color.YELLOW, 80, 40));
        StickerView2 sticker = find(editor.canvasLayout, StickerView2.class);
        // Unlike the background and pattern crops, this one keeps 80x40 as picked.
        assertEquals(80, sticker.getBitmap().getWidth());
        assertEquals(40, sticker.getBitmap().getHeight());
        assertTrue(sticker.getEditMode());
        // Photo stickers are kept in photoStickerList, apart from stickerList.
        assertTrue(DisplayActivity.photoStickerList.contains(sticker));
        shadowOf(Looper.getMainLooper()).idle();
        touch(sticker, centreOf(sticker, 0.5f));
        // A touch on the photo sticker's body makes it the editor's activePhotoSticker.
        assertEquals(sticker, editor.activePhotoSticker);
        touch(sticker, centreOf(sticker, 0f));
        assertNull(sticker.getParent());
        assertFalse(DisplayActivity.photoStickerList.contains(sticker));
    }

    @Test
    public void textColourTabsApplySolidGradientAndMultiColours() throws Exception {
        tap(editor.textColorTool);
        assertEquals(View.VISIBLE, editor.textColorPanel.getVisibility());
        int[] palette = editor.getResources().getIntArray(2130903040);
        tap(editor.textColorPagerAdapter.paletteView, palette.length, 2);
        // The text colour is the palette entry with its alpha forced to 0xFF: an entry 0x00RRGGBB
        // shows as 0xFFRRGGBB, and an opaque entry is unchanged.
        assertEquals(palette[2] | 0xFF000000, text.getRealtext().getCurrentTextColor());
        assertEquals("[" + palette[2] + "]", PrefsHelper.getString("RECENT_COLOR_TABC", ""));
        // multi-colour: a preset, then the recent row (the lists used to be swapped here)
        tap(editor.textColorPagerAdapter.multiColorsView, 2, 0);
        assertEquals("[\"#2196F3,#FFFFFF,#E91E63,#FF9800\"]", PrefsHelper.getString("RECENT_MULTI_COLOR", ""));
        assertTrue(text.getRealtext().getPaint().getShader() instanceof LinearGradient);
        // Applying from the recent row clears the preset list's selection (selectedPosition -1)
        // while the text keeps a LinearGradient.
        tap(editor.textColorPagerAdapter.recentMultiView, 1, 0);
        assertEquals(-1, ((app.adapter.MultiColorAdapter) editor.textColorPagerAdapter.multiColorsView.getAdapter()).selectedPosition);
        assertTrue(text.getRealtext().getPaint().getShader() instanceof LinearGradient);
        // the multi-colour editor (the mark on the picked preset): slots 2 and 4 filled give a two-colour shader, kept as a recent
        tap(editor.textColorPagerAdapter.multiColorsView, 2, 0);
        tap(editor.textColorPagerAdapter.multiColorsView.getLayoutManager().findViewByPosition(0).findViewById(2131362302));
        assertEquals(View.VISIBLE, editor.multiColorEditorPanel.getVisibility());
        // Only slots 2 and 4 get colours, RED then BLUE, each applied by setting the picker and
        // idling.
        for (View slot : new View[]{editor.multiColorFrame2, editor.multiColorFrame4}) {
            tap(slot);
            editor.multiColorEditorPicker.setInitialColor(slot == editor.multiColorFrame2 ? Color.RED : Color.BLUE);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(editor.multiColorEditorDoneButton);
        assertEquals(View.VISIBLE, editor.textColorPanel.getVisibility());
        // The stored entry lists only the filled slots, in slot order, and is placed first in
        // RECENT_MULTI_COLOR.
        assertTrue(PrefsHelper.getString("RECENT_MULTI_COLOR", "").startsWith("[\"#FF0000,#0000FF\","));
        // gradients, from the text's panel
        tap(editor.textColorCloseButton);
        tap(editor.gradientTool);
        assertEquals(View.VISIBLE, editor.gradientsPanel.getVisibility());
        // Removing the shader first means the LinearGradient checked next can only come from the
        // preset tap.
        text.applyNoShader();
        tap(editor.gradientPresetList, 2, 1);
        assertTrue(text.getRealtext().getPaint().getShader() instanceof LinearGradient);
        assertEquals("[\"#FF5722,#FFC107\"]", PrefsHelper.getString("RECENT_GRADIENTS", ""));
    }

    @Test
    public void gradientEditorPutsItsThirdStopInTheMiddle() throws Exception {
        tap(editor.gradientTool);
        tap(editor.gradientPresetList, 2, 0);
        tap(editor.gradientPresetList.getLayoutManager().findViewByPosition(0).findViewById(R.id.ed_item_check));
        assertEquals(View.VISIBLE, editor.gradientEditorPanel.getVisibility());
        // The third stop's frame stays hidden until the three-stop mode is chosen.
        assertFalse(editor.gradientFrame3.isShown());
        tap(editor.threeStopsButton);
        int[] picks = {Color.RED, Color.BLUE, Color.GREEN};
        View[] frames = {editor.gradientFrame1, editor.gradientFrame2, editor.gradientFrame3};
        // frames[i] gets picks[i]: frame 1 RED, frame 2 BLUE, frame 3 GREEN.
        for (int i = 0; i < 3; i++) {
            tap(frames[i]);
            editor.gradientColorPicker.setInitialColor(picks[i]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With three stops shaderMode is 4, and switching back to two stops gives 3.
        assertEquals(4, text.shaderMode);
        tap(editor.gradientEditorDoneButton);
        // start, middle (third stop), end
        assertTrue(PrefsHelper.getString("RECENT_GRADIENTS", "").startsWith("[\"#ff0000,#00ff00,#0000ff\""));
        // The editor is opened again from preset 0's check mark before switching to two stops.
        tap(editor.gradientPresetList.getLayoutManager().findViewByPosition(0).findViewById(R.id.ed_item_check));
        tap(editor.twoStopsButton);
        assertEquals(3, text.shaderMode);
    }

    @Test
    public void patternListAndCroppedPhotoFillTheText() throws Exception {
        tap(editor.patternTool);
        assertEquals(View.VISIBLE, editor.patternPanel.getVisibility());
        // Pattern 0 loads from the server and fills the text through a BitmapShader, with
        // shaderMode 1.
        tap(editor.patternList, 2, 0);
        TestUtil.idleUntil(() -> text.getRealtext().getPaint().getShader() instanceof BitmapShader, 10_000);
        assertEquals(1, text.shaderMode);
        // The served bitmap is kept so its replacement can be detected by identity.
        Bitmap served = text.placeholderBitmap;
        tap(editor.patternPhotoButton);
        // A 30x60 photo comes back 30x30: the crop is square on the shorter side.
        pickAndCrop(photo(Color.BLUE, 30, 60));
        TestUtil.idleUntil(() -> text.placeholderBitmap != served, 10_000);
        assertEquals(30, text.placeholderBitmap.getWidth());
        assertEquals(30, text.placeholderBitmap.getHeight());
    }

    @Test
    public void shadowBarsSetTheShadowAndZeroClearsIt() throws Exception {
        tap(editor.shadowTool);
        assertEquals(View.VISIBLE, editor.shadowOptionsPanel.getVisibility());
        // The X bar centres on 100, so dx = 100 - progress: 130 gives -30 and 0 gives 100; radius
        // is 2 while an offset is set, and 100 clears both.
        assertShadow(editor.shadowXSeekBar, 130, 2f, -30f, 0f);
        assertShadow(editor.shadowXSeekBar, 0, 2f, 100f, 0f);
        assertShadow(editor.shadowXSeekBar, 100, 0f, 0f, 0f);
        // The down and up bars move dx and dy together, 20 giving +20 and 15 giving -15, and 0
        // clears radius and offsets.
        assertShadow(editor.shadowDownSeekBar, 20, 2f, 20f, 20f);
        assertShadow(editor.shadowDownSeekBar, 0, 0f, 0f, 0f);
        assertShadow(editor.shadowUpSeekBar, 15, 2f, -15f, -15f);
        assertShadow(editor.shadowUpSeekBar, 0, 0f, 0f, 0f);
        // A blur of 12 sets the radius to 12 while the offsets stay 0 from the earlier resets.
        assertShadow(editor.shadowBlurSeekBar, 12, 12f, 0f, 0f);
        // The X bar keeps progress 100 after the other bars have moved.
        assertEquals(100, editor.shadowXSeekBar.getProgress());
        // the shadow colour picker
        tap(editor.shadowColorButton);
        editor.shadowColorPicker.setInitialColor(Color.RED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, text.getRealtext().getShadowColor());
    }

    @Test
    public void flipShowsTheCopyAndTheBarsTurnAndFadeTheTexts() throws Exception {
        // The flipped copy's starting visibility is read, not assumed, and each tap must invert
        // it.
        boolean shown = text.getFlipedtext().getVisibility() == View.VISIBLE;
        tap(editor.flipButton);
        assertEquals(!shown, text.getFlipedtext().getVisibility() == View.VISIBLE);
        // The button's image is compared by constant state with one of two drawables, chosen by
        // the flip state.
        assertEquals(editor.getDrawable(shown ? 2131231164 : 2131231165).getConstantState(), editor.flipButton.getDrawable().getConstantState());
        tap(editor.flipButton);
        assertEquals(shown, text.getFlipedtext().getVisibility() == View.VISIBLE);
        assertEquals(editor.getDrawable(shown ? 2131231165 : 2131231164).getConstantState(), editor.flipButton.getDrawable().getConstantState());
        // The rotation bars centre on 100: 130 gives 30 degrees on X and 80 gives -20 degrees on
        // Y.
        editor.rotationXSeekBar.setProgress(130);
        assertEquals(30f, text.getRotationX(), 0f);
        editor.rotationYSeekBar.setProgress(80);
        assertEquals(-20f, text.getRotationY(), 0f);
        // Opacity is progress / 255: 51 gives 0.2, and 102 on the flipped bar gives 0.4 without
        // changing the real text.
        editor.textOpacitySeekBar.setProgress(51);
        assertEquals(0.2f, text.getRealtext().getAlpha(), 0.001f);
        editor.flippedOpacitySeekBar.setProgress(102);
        assertEquals(0.4f, text.getFlipedtext().getAlpha(), 0.001f);
        assertEquals(0.2f, text.getRealtext().getAlpha(), 0.001f);
        // the reflection's distance: its tool shows while the reflection is on
        if (!shown) tap(editor.flipButton);
        tap(editor.distanceTool);
        assertEquals(View.VISIBLE, editor.distancePanel.getVisibility());
        // The distance bar centres on 1000: 1010 gives the label "10" and a translation of 10; the
        // idle lets the label update.
        editor.distanceSeekBar.setProgress(1010);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", editor.distanceLabel.getText().toString());
        assertEquals(10f, text.getFlipedtext().getTranslationY(), 0f);
    }

    @Test
    public void recentListsKeepThreeNewestFirstWithoutDuplicates() throws Exception {
        tap(editor.gradientTool);
        for (int i : new int[]{0, 1, 0}) tap(editor.gradientPresetList, 2, i);
        // The unique preset list then reads 1, 0, so preset 1 is "#FF5722,#FFC107", as the
        // text-colour test also expects.
        assertEquals("[\"#FF5722,#FFC107\",\"#3F51B5,#00BCD4,#8BC34A\"]", PrefsHelper.getString("RECENT_GRADIENTS", ""));
        tap(editor.gradientsCloseButton);
        tap(editor.textDoneButton);
        tap(editor.backgroundTool);
        tap(editor.backgroundColorButton);
        int[] palette = editor.getResources().getIntArray(2130903040);
        // A repeat is skipped, not moved: 0,1,2 gives [2,1,0], the second 1 changes nothing, and 3
        // gives [3,2,1] by dropping the oldest when three are kept.
        for (int i : new int[]{0, 1, 2, 1, 3}) tap(editor.backgroundColorList, palette.length, i);
        assertEquals("[" + palette[3] + "," + palette[2] + "," + palette[1] + "]", PrefsHelper.getString("RECENT_COLOR", ""));
    }

    // ---- helpers

    private void assertShadow(SeekBar bar, int progress, float radius, float dx, float dy) {
        bar.setProgress(progress);
        // Idling runs any posted update before the shadow values are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = text.getRealtext();
        assertEquals(radius, shown.getShadowRadius(), 0f);
        assertEquals(dx, shown.getShadowDx(), 0f);
        assertEquals(dy, shown.getShadowDy(), 0f);
    }

    private static float[] centreOf(StickerView2 sticker, float at) {
        // Fraction 0.5 of an 80x40 bitmap is (40,20) in bitmap space; mapPoints then turns it into
        // view coordinates through the sticker's matrix.
        float[] point = {sticker.getBitmap().getWidth() * at, sticker.getBitmap().getHeight() * at};
        sticker.matrix.mapPoints(point);
        return point;
    }

    private static void touch(View view, float[] at) {
        // Down and up at one point make a tap; the looper is idled so posted click handling
        // finishes.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickAndCrop(Uri photo) {
        // The editor's last started activity-for-result must be a GET_CONTENT pick; answering it
        // with the photo makes the editor start the crop next.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent toCrop = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The crop activity is set up with the editor's intent, and whatever result it then holds
        // goes back to the editor as RESULT_OK.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        shadowOf(editor).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    private Uri photo(int colour, int w, int h) throws Exception {
        // Each call overwrites the same cache file, and the solid colour makes a centre-pixel
        // check enough.
        File file = new File(editor.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void copyFont(String name) throws Exception {
        // The copy needs the font directory to exist, and it replaces any earlier copy.
        new File(FileUtils.getFontDirectory()).mkdirs();
        java.nio.file.Files.copy(new File("stubs/data/assets/fonts/" + name).toPath(),
                new File(FileUtils.getFontDirectory(), name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** The list inside the pager's current page. */
    private static RecyclerView list(ViewGroup pager) {
        // Idling lets the pager lay out its current page before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return find(pager, RecyclerView.class);
    }

    private static <T> T find(View view, Class<T> type) {
        // RecyclerViews without an adapter are skipped, so find returns the first visible match
        // that holds items, searching depth first.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE
                && !(view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == null)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                T found = find(((ViewGroup) view).getChildAt(c), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view as a user does, then lets the screen settle. */
    private static void tap(View view) {
        TestUtil.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the list's size and taps item i as laid out on the screen (the view in it that has a click listener). */
    private static void tap(RecyclerView list, int count, int i) {
        // The size check guards the position against a changed list; findViewByPosition returns
        // only laid-out items.
        assertEquals(count, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        tap(clickable(list.getLayoutManager().findViewByPosition(i)));
    }

    private static View clickable(View view) {
        // A leaf, or a view with its own listener, is the tap target.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
        for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
            // The first child subtree that yields a listener-bearing view wins; otherwise the item
            // itself is tapped.
            View found = clickable(((ViewGroup) view).getChildAt(c));
            if (found.hasOnClickListeners()) return found;
        }
        return view;
    }

    /** Whether the image view shows the served image (compared by the centre pixel). */
    private static boolean shows(ImageView view, String served) {
        byte[] png;
        try {
            // The served file is read from the stub assets on disk, and its centre pixel is the
            // expected colour.
            png = java.nio.file.Files.readAllBytes(new File("stubs/data/assets/" + served).toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return shows(view, centre(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    private static boolean shows(ImageView view, int colour) {
        Drawable drawable = view.getDrawable();
        // A null or non-bitmap drawable counts as not showing the image.
        return drawable instanceof BitmapDrawable && centre(((BitmapDrawable) drawable).getBitmap()) == colour;
    }

    private static int centre(Bitmap bitmap) {
        // Integer halves: an 80x40 bitmap is sampled at (40,20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private boolean sameFont(Typeface expected) {
        TextView shown = text.getRealtext();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTypeface(expected);
        paint.setTextSize(shown.getTextSize());
        // Typefaces built from one file are separate objects, so the fonts are compared by the
        // width of the same string at the text's size, and the flipped copy must share the real
        // text's Typeface.
        return shown.getPaint().measureText("ANNA wide") == paint.measureText("ANNA wide")
                && shown.getTypeface() != null && text.getFlipedtext().getTypeface() == shown.getTypeface();
    }

    private void assertSameFont(Typeface expected) {
        assertTrue(sameFont(expected));
    }
}
