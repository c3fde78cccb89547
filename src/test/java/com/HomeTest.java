package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.main.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import prefs.PrefsHelper;
import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        System.clearProperty("content.data");
    }

    private MyAdActivity openHome() throws Exception {
        MyAdActivity home = Robolectric.buildActivity(MyAdActivity.class).setup().get();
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
        assertTrue(Long.parseLong(PrefsHelper.getString("KEY_ALL_APPS_TIMESTAMP_5", "0")) > 0);
        assertTrue(PrefsHelper.getBoolean("KEY_DOT_FRAME", false) && PrefsHelper.getBoolean("KEY_DOT_FONT", false));
        // com.main is this app, com.example.calligraphy was installed above: one page is left
        assertEquals(1, home.binding.adsPager.getAdapter().getCount());
        TextView name = home.binding.adsPager.getChildAt(0).findViewById(R.id.app_name);
        assertEquals("Photo Frames", name.getText().toString());
        TestUtil.idleUntil(() -> home.binding.gameImage.getDrawable() != null && home.binding.quizImage.getDrawable() != null, 10_000);
    }

    @Test
    public void aLaterLoadFlagsOnlyTheListsWhoseSizeChanged() throws Exception {
        server = TestUtil.startServer();
        String stored = new String(Files.readAllBytes(new File("stubs/data/appdata/config.json").toPath()));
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
        Files.write(new File(data, "appdata/config.json").toPath(), config.replace("\"version\": 1", "\"version\": 28").getBytes());
        System.setProperty("content.data", data.getPath());
        server = TestUtil.startServer();

        MyAdActivity home = openHome();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("", PrefsHelper.getString("KEY_ALL_APPS", ""));
        assertEquals(null, home.binding.adsPager.getAdapter());
    }

    @Test
    public void noAnswerShowsTheOppsDialogAndTryAgainLoads() throws Exception {
        System.setProperty("content.server", "http://127.0.0.1:9");
        MyAdActivity home = openHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Opps", shadowOf(dialog).getTitle().toString());

        server = TestUtil.startServer();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.idleUntil(() -> home.binding.adsPager.getAdapter() != null, 10_000);
        assertFalse(PrefsHelper.getString("KEY_ALL_APPS", "").isEmpty());
    }
}
