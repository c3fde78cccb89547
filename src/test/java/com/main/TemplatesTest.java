/*
 * Robolectric tests of the templates home and the screens it opens, with data served by a local
 * HTTP server. Before each test the server starts and the preferences receive the server's config
 * text and asset base. After each test the server stops. templatesScreen builds MainActivity and
 * waits for its second category row, and the row and cell helpers cast view holders found by
 * adapter position. Each tap is checked by popping the next started intent, and openTemplate
 * builds DisplayActivity from that intent.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryHolder;
import app.adapter.ImageHolder;
import app.adapter.TemplateImageAdapter;

import com.main.all.DisplayActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.URL;
import java.util.Scanner;

import prefs.PrefsHelper;
import storage.FileUtils;
import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * Created anew in start for every test and closed in stop, so no test reuses another's server.
     */
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = TestUtil.startServer();
        // what the home stores from the server's config before its templates button is used
        String base = System.getProperty("content.server");
        // The delimiter \\A matches only at the start of input, so next() returns the whole of
        // config.json as one token; an empty response would make next() throw
        // NoSuchElementException.
        try (Scanner in = new Scanner(new URL(base + "/appdata/config.json").openStream(), "UTF-8")) {
            PrefsHelper.putString("KEY_ALL_APPS", in.useDelimiter("\\A").next());
        }
        PrefsHelper.putString("KEY_AS", base + "/assets/");
    }

    @After
    public void stop() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    private static MainActivity templatesScreen() throws InterruptedException {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs create, start and resume. The holder at position 1 exists only after the
        // category list is loaded, given an adapter and laid out, so its appearance marks both
        // rows as ready. The 10_000 is passed to idleUntil as its limit.
        TestUtil.idleUntil(() -> screen.recyclerView.findViewHolderForAdapterPosition(1) != null, 10_000);
        return screen;
    }

    private static CategoryHolder row(MainActivity screen, int i) {
        // Returns null while position i is not laid out yet; a holder of another type fails the
        // cast.
        return (CategoryHolder) screen.recyclerView.findViewHolderForAdapterPosition(i);
    }

    private static ImageHolder cell(RecyclerView list, int i) {
        return (ImageHolder) list.findViewHolderForAdapterPosition(i);
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // Each call consumes one intent from the shadow's queue of started activities, so two
        // calls check two separate starts in order. When nothing was started the intent is null
        // and getComponent() throws, which fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps thumbnail i of category row r on the templates screen and opens the editor it starts. */
    private static DisplayActivity openTemplate(int r, int i) throws InterruptedException {
        MainActivity screen = templatesScreen();
        TestUtil.tap(cell(row(screen, r).itemList, i).image);
        // Passing the captured intent hands the editor whatever the tap put into it, as a real
        // start would.
        return Robolectric.buildActivity(DisplayActivity.class, started(screen, DisplayActivity.class)).setup().get();
    }

    @Test
    public void templatesScreenShowsTheServersCategories() throws Exception {
        MainActivity screen = templatesScreen();
        assertEquals(View.GONE, screen.findViewById(R.id.animation_view).getVisibility());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Love", row(screen, 0).titleView.getText().toString());
        assertEquals("Nature", row(screen, 1).titleView.getText().toString());
        RecyclerView thumbs = row(screen, 1).itemList;
        assertEquals(2, thumbs.getAdapter().getItemCount());
        // the last template of the list shows first
        assertEquals(System.getProperty("content.server") + "/templates/nature_2.png", ((TemplateImageAdapter) thumbs.getAdapter()).imagePaths.get(0));
        // Nothing is asserted after this wait; its condition is that both thumbnails of row 1 hold
        // a drawable.
        TestUtil.idleUntil(() -> cell(thumbs, 0).image.getDrawable() != null && cell(thumbs, 1).image.getDrawable() != null, 10_000);
    }

    @Test
    public void moreShowsAllOfTheCategoryAndATapOpensOneInTheEditor() throws Exception {
        MainActivity screen = templatesScreen();
        TestUtil.tap(row(screen, 0).moreButton);
        SeeAllTemplateActivity all = Robolectric.buildActivity(SeeAllTemplateActivity.class, started(screen, SeeAllTemplateActivity.class)).setup().get();
        assertEquals("Love", all.categoryText.getText().toString());
        assertEquals(3, ((GridLayoutManager) all.templateRecyclerView.getLayoutManager()).getSpanCount());
        // cell() returns null until position 1 is laid out, so the null test must come first to
        // keep the drawable check from throwing.
        TestUtil.idleUntil(() -> cell(all.templateRecyclerView, 1) != null && cell(all.templateRecyclerView, 1).image.getDrawable() != null, 10_000);
        TestUtil.tap(cell(all.templateRecyclerView, 1).image);
        started(all, DisplayActivity.class);
        // The tap stores the chosen template as text under TEMPLATE_STRING, and its background
        // entry shows that Love's position 1 was the one stored.
        assertTrue(PrefsHelper.getString("TEMPLATE_STRING", "").contains("\"background\":\"love_red.png\""));
        TestUtil.tap(all.backButton);
        assertTrue(all.isFinishing());
    }

    /**
     * xhdpi makes one dp two pixels, so the margin check at the end fails if a dp value is used as
     * pixels.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void thumbnailOpensItsTemplateInTheEditor() throws Exception {
        // Nature's first thumbnail is nature_1: background image, frame, a text without a font, a sticker
        DisplayActivity editor = openTemplate(1, 1);
        // The parts of nature_1 appear only after the editor has idled, so the wait covers the
        // text, the single sticker and both image drawables before anything is asserted.
        TestUtil.idleUntil(() -> editor.currentTextSticker != null && DisplayActivity.stickerList.size() == 1
                && editor.backgroundImage.getDrawable() != null && editor.frameImage.getDrawable() != null, 10_000);
        assertEquals("Nature", editor.currentTextSticker.getText());
        assertEquals(editor.canvasLayout, editor.currentTextSticker.getParent());
        assertEquals(editor.canvasLayout, ((View) DisplayActivity.stickerList.get(0)).getParent());
        // the restored text's reflection is pulled up by sticker_start in pixels, whatever the density
        int pull = ((ViewGroup.MarginLayoutParams) editor.currentTextSticker.getFlipedtext().getLayoutParams()).topMargin;
        // getDimensionPixelSize converts sticker_start at the xhdpi density, and the reflection's
        // top margin must be its negative.
        assertEquals(-editor.getResources().getDimensionPixelSize(R.dimen.sticker_start), pull);
    }

    @Test
    public void addArtOpensMyCreationsAndBackLeaves() throws Exception {
        MainActivity screen = templatesScreen();
        TestUtil.tap(screen.addButtonLayout);
        started(screen, MyArtCreationActivity.class);
        TestUtil.tap(screen.findViewById(R.id.back_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineOnlyAToastAsksToCheckTheInternet() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports an active Wi-Fi network that is marked available but whose state is
        // DISCONNECTED, with a null detailed state and subtype 0. The screen must still treat this
        // as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
        // No adapter is set, so no category list is built while offline.
        assertNull(screen.recyclerView.getAdapter());
    }

    @Test
    public void templateWhoseFontIsPresentIsAppliedAtOnce() throws Exception {
        // Files.copy creates no parent directories, so the font folder is made first. Files.copy
        // also throws FileAlreadyExistsException if bold.ttf is already there.
        new File(FileUtils.getFontDirectory()).mkdirs();
        Files.copy(Paths.get("stubs/data/assets/fonts/bold.ttf"), Paths.get(FileUtils.getFontDirectory(), "bold.ttf"));
        // Love's second thumbnail is love_1 (bold.ttf)
        DisplayActivity editor = openTemplate(0, 1);
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 10_000);
        // A null loadingDialog means no loading dialog was ever created, so the font already on
        // disk was applied without a download.
        assertNull(editor.loadingDialog);
        assertEquals("Love", editor.currentTextSticker.getText());
    }

    @Test
    public void missingFontIsDownloadedThenTheTemplateApplied() throws Exception {
        // Nature's second thumbnail is nature_2: mono.ttf, not yet on the device, and a pattern shader
        DisplayActivity editor = openTemplate(1, 0);
        TestUtil.idleUntil(() -> editor.currentTextSticker != null && editor.currentTextSticker.placeholderBitmap != null, 10_000);
        // shown while the font downloaded, gone once it was applied
        assertEquals(editor.loadingDialog, ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(editor.loadingDialog).hasBeenDismissed());
        assertTrue(new File(FileUtils.getFontDirectory(), "mono.ttf").length() > 0);
        assertEquals("Sky", editor.currentTextSticker.getText());
        assertEquals(1, editor.currentTextSticker.shaderMode);
    }

    @Test
    public void backgroundColourTemplateHasNoBackgroundImage() throws Exception {
        // Love's first thumbnail is love_2: a blue background colour, no image
        DisplayActivity editor = openTemplate(0, 0);
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 10_000);
        assertNull(editor.backgroundImage.getDrawable());
        // 0xFF0000FF is opaque blue in ARGB, set as the view's background colour while its image
        // drawable stays null.
        assertEquals(0xFF0000FF, ((ColorDrawable) editor.backgroundImage.getBackground()).getColor());
        assertEquals("Forever", editor.currentTextSticker.getText());
    }
}
