/*
 * Drives the home screen of the app through Robolectric against a local content server and checks
 * both what it stores in preferences and what each tap starts. Each test starts the server through
 * TestUtil.startServer, which points the app at it with the content.server property, and then
 * opens the screen with openHome, which waits until either the ad pager has an adapter or an alert
 * dialog is up. Some tests change that flow first: one writes a stored config, one points
 * content.data at a rewritten copy, and one starts with no server. The last test opens the web,
 * DMCA and premium screens directly.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.recyclerview.widget.RecyclerView;

import com.main.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.fendano.activity.Select_Activity;
import com.main.DmcaActivity;
import com.main.MainActivity;
import com.main.MyArtCreationActivity;
import com.main.PremiumActivity;
import com.main.TexttoplayActivity;
import com.main.WebActivity;
import prefs.PrefsHelper;
import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HttpServer server;

    /**
     * Runs after every test, so a server left running or a data directory set by one test does not
     * reach the next test.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        // Only the update test sets content.data, to a temporary folder holding a config with a
        // higher version, and clearing it here lets later servers serve the stock config again.
        System.clearProperty("content.data");
    }

    private MyAdActivity openHome() throws Exception {
        MyAdActivity home = Robolectric.buildActivity(MyAdActivity.class).setup().get();
        // The wait ends on either outcome (pages or a dialog), so each caller checks which one it
        // got; it fails after 10 seconds if neither appears.
        TestUtil.idleUntil(() -> home.binding.adsPager.getAdapter() != null || ShadowAlertDialog.getLatestAlertDialog() != null, 10_000);
        return home;
    }

    @Test
    public void homeStoresTheConfigAndPagesTheAppsNotInstalled() throws Exception {
        server = TestUtil.startServer();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.calligraphy";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        MyAdActivity home = openHome();

        assertTrue(PrefsHelper.getString("KEY_ALL_APPS", "").contains("com.example.photoframes"));
        assertEquals(System.getProperty("content.server") + "/assets/", PrefsHelper.getString("KEY_AS", ""));
        // The timestamp is stored as a decimal string, so it is parsed before the check that it is
        // positive.
        assertTrue(Long.parseLong(PrefsHelper.getString("KEY_ALL_APPS_TIMESTAMP_5", "0")) > 0);
        assertTrue(PrefsHelper.getBoolean("KEY_DOT_FRAME", false) && PrefsHelper.getBoolean("KEY_DOT_FONT", false));
        // com.main is this app, com.example.calligraphy was installed above: one page is left
        assertEquals(1, home.binding.adsPager.getAdapter().getCount());
        TextView name = home.binding.adsPager.getChildAt(0).findViewById(R.id.app_name);
        assertEquals("Photo Frames", name.getText().toString());
        TestUtil.tap(home.binding.adsPager.getChildAt(0));
        // The referrer is URL-encoded, so "utm_source=inhouse" appears as utm_source%3Dinhouse in
        // the market link of the one remaining app.
        assertEquals("market://details?id=com.example.photoframes&referrer=utm_source%3Dinhouse", shadowOf(home).getNextStartedActivity().getDataString());
        // The game and quiz images load off the main thread, so the looper is idled until both
        // drawables are set.
        TestUtil.idleUntil(() -> home.binding.gameImage.getDrawable() != null && home.binding.quizImage.getDrawable() != null, 10_000);
    }

    @Test
    public void aLaterLoadFlagsOnlyTheListsWhoseSizeChanged() throws Exception {
        server = TestUtil.startServer();
        String stored = new String(Files.readAllBytes(new File("stubs/data/appdata/config.json").toPath()));
        // Stores a config whose frames list has one entry where the stub has two; on load 1
        // differs from 2, so only the frame flag is expected to be set, and the other lists keep
        // their sizes.
        PrefsHelper.putString("KEY_ALL_APPS", stored.replace("\"frames\": [\"frame_a.png\", \"frame_b.png\"]", "\"frames\": [\"frame_a.png\"]"));

        openHome();

        assertTrue(PrefsHelper.getBoolean("KEY_DOT_FRAME", false));
        assertFalse(PrefsHelper.getBoolean("KEY_DOT_BACKGROUND", false) || PrefsHelper.getBoolean("KEY_DOT_FONT", false)
                || PrefsHelper.getBoolean("KEY_DOT_STICKER", false) || PrefsHelper.getBoolean("KEY_DOT_PATTERN", false));
    }

    @Test
    public void aNewerVersionOnlyShowsTheUpdateDialog() throws Exception {
        File data = Files.createTempDirectory("data").toFile();
        new File(data, "appdata").mkdirs();
        String config = new String(Files.readAllBytes(new File("stubs/data/appdata/config.json").toPath()));
        // Bumping the version from 1 to 28 makes the served config newer than the app, which
        // should leave preferences and the pager untouched.
        Files.write(new File(data, "appdata/config.json").toPath(), config.replace("\"version\": 1", "\"version\": 28").getBytes());
        // Set before startServer, so the server is started with the rewritten data folder in
        // place.
        System.setProperty("content.data", data.getPath());
        server = TestUtil.startServer();

        MyAdActivity home = openHome();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("", PrefsHelper.getString("KEY_ALL_APPS", ""));
        assertEquals(null, home.binding.adsPager.getAdapter());
        // its button opens the store page of the config's package, and the dialog comes back
        TestUtil.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The store page may be started from posted work, so the looper is idled until an intent
        // is waiting.
        TestUtil.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000);
        assertEquals("https://play.google.com/store/apps/details?id=com.main", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noAnswerShowsTheOppsDialogAndTryAgainLoads() throws Exception {
        // No server is started at this address in this test, so the config request gets no answer
        // and the error dialog titled "Opps" shows.
        System.setProperty("content.server", "http://127.0.0.1:9");
        MyAdActivity home = openHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Opps", shadowOf(dialog).getTitle().toString());

        // startServer replaces content.server with the new server's address, so Try again reaches
        // a working server.
        server = TestUtil.startServer();
        TestUtil.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TestUtil.idleUntil(() -> home.binding.adsPager.getAdapter() != null, 10_000);
        assertFalse(PrefsHelper.getString("KEY_ALL_APPS", "").isEmpty());
    }

    private static String clicked(MyAdActivity home, View button) {
        TestUtil.tap(button);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Explicit intents give the activity class; URL intents give their data string.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void theHomeButtonsOpenTheirScreens() throws Exception {
        server = TestUtil.startServer();
        MyAdActivity home = openHome();
        assertEquals("https://game.example/play", clicked(home, home.binding.gameImage));
        assertEquals("https://quiz.example/play", clicked(home, home.binding.quizImage));
        assertEquals(TexttoplayActivity.class.getName(), clicked(home, home.binding.nameButton));
        assertEquals(Select_Activity.class.getName(), clicked(home, home.binding.sandButton));
        assertEquals(MainActivity.class.getName(), clicked(home, home.binding.templatesButton));
        assertEquals(MyArtCreationActivity.class.getName(), clicked(home, home.binding.creationsButton));
        assertEquals(WebActivity.class.getName(), menuItem(home, "Privacy Policy"));
        assertEquals(DmcaActivity.class.getName(), menuItem(home, "DMCA"));
    }

    /** Taps the menu button, then the item of the popup that it shows (a touch on the item's row). */
    private static String menuItem(MyAdActivity home, String title) {
        TestUtil.tap(home.binding.menuButton);
        // Idling lets the popup's window attach before the newest root view is read.
        shadowOf(Looper.getMainLooper()).idle();
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        // The popup is the window added last, so its root is searched for the list of rows.
        ListView list = listIn(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!(row instanceof ListMenuItemView) || !title.equals(((ListMenuItemView) row).getItemData().getTitle().toString())) continue;
            assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            // Touches the centre of the row through the list, the way a finger would; the up event
            // comes 50 ms after the down.
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            // The item click is delivered after a delay, so 400 ms of looper time passes before
            // the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        }
        // Reached when no row of type ListMenuItemView has the given title.
        throw new AssertionError("no item " + title);
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null; the loop stops
     * at once for a view that is not a ViewGroup.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(c));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void backAsksBeforeLeavingAndItsAppsOpenTheStore() throws Exception {
        server = TestUtil.startServer();
        MyAdActivity home = openHome();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestUtil.tap(dialog.findViewById(com.main.R.id.exit_no));
        // Choosing No dismisses the dialog and keeps the activity running.
        assertFalse(dialog.isShowing() || home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        RecyclerView apps = dialog.findViewById(com.main.R.id.all_apps_list);
        // Idling lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, apps.getChildCount());
        // no app takes market: links, so the https store page opens
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        String https = "https://play.google.com/store/apps/details?id=com.example.photoframes&referrer=utm_source%3Dinhouse";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
        TestUtil.tap(apps.getChildAt(0));
        assertEquals(https, shadowOf(home).getNextStartedActivity().getDataString());

        // Choosing Yes closes the dialog and finishes the activity.
        TestUtil.tap(dialog.findViewById(com.main.R.id.exit_yes));
        assertTrue(!dialog.isShowing() && home.isFinishing());
    }

    @Test
    public void thePrivacyDmcaAndPremiumPagesShowAndGoBack() {
        WebActivity privacy = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        TestUtil.tap(privacy.findViewById(com.main.R.id.back_image));
        assertTrue(privacy.isFinishing());

        DmcaActivity dmca = Robolectric.buildActivity(DmcaActivity.class).setup().get();
        WebView page = dmca.findViewById(com.main.R.id.webview);
        assertEquals(View.VISIBLE, dmca.loadingAnimation.getVisibility());
        // The page's finish callback is called by hand because no page load completes here; it
        // should hide the loading animation.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, dmca.loadingAnimation.getVisibility());
        TestUtil.tap(dmca.findViewById(com.main.R.id.back_btn));
        assertTrue(dmca.isFinishing());

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        TestUtil.tap(premium.findViewById(com.main.R.id.option_01));
        // Picking an option does not close the premium screen; only the close and continue
        // controls do.
        assertFalse(premium.isFinishing());
        TestUtil.tap(premium.findViewById(com.main.R.id.close_image));
        assertTrue(premium.isFinishing());
        PremiumActivity again = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        TestUtil.tap(again.findViewById(com.main.R.id.continue_text_view));
        assertTrue(again.isFinishing());
        // Leaving the premium screen through continue does not mark the user as purchased.
        assertFalse(PrefsHelper.getBoolean("KEY_PURCHESED", false));
    }
}
