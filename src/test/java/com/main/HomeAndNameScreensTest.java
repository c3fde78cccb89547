package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.MyAdActivity;
import com.google.gson.JsonParser;
import com.lanratro.activity.MeaningActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.glide.ConfigObserver;
import prefs.PrefsHelper;
import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeAndNameScreensTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Opens the screen of the intent and checks that it stays open. */
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent started(Activity activity) throws InterruptedException {
        TestUtil.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void everyScreenOpensFromItsCallersIntent() throws Exception {
        server = TestUtil.startServer();
        MyAdActivity home = Robolectric.buildActivity(MyAdActivity.class).setup().get();
        open(click(home, home.binding.templatesButton));
        open(click(home, home.binding.creationsButton));
        new ConfigObserver(home, 1).onMenuItemClick(new RoboMenuItem(R.id.menu_privacy_policy));
        open(shadowOf(home).getNextStartedActivity());
        new ConfigObserver(home, 1).onMenuItemClick(new RoboMenuItem(R.id.menu_dmca));
        open(shadowOf(home).getNextStartedActivity());
        open(new Intent(home, PremiumActivity.class));

        String templates = new String(Files.readAllBytes(new File("stubs/data/templates/list").toPath()));
        PrefsHelper.putString("KEY_TEMPLATE_JSON_RES", JsonParser.parseString(templates).getAsJsonArray().get(0).toString());
        open(new Intent(home, SeeAllTemplateActivity.class));

        File picture = File.createTempFile("IMG_", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open(new Intent(home, SaveActivity.class).putExtra("picture_path", picture.getPath()).putExtra("rewarededAdsShow", "no"));

        // the name screen finds a known name's meaning and sends an unknown one to the request screen
        TexttoplayActivity nameScreen = open(click(home, home.binding.nameButton));
        nameScreen.searchName("Aarav");
        MeaningActivity meaning = open(started(nameScreen));
        assertEquals("AARAV", meaning.binding.nameText.getText().toString());
        nameScreen.searchName("Zyxw");
        open(started(nameScreen));
    }
}
