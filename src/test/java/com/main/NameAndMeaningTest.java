/*
 * Robolectric tests drive the name-entry screen's three buttons and the screens they lead to: the
 * editor, a meaning search, a request for an unknown name, and a photo pick followed by a crop.
 * Each test starts a fresh local HTTP server through TestUtil in start and stops it in stop. A
 * per-instance records directory is passed through the content.records property, and the request
 * tests read name-requests.txt from it. online switches the shadow network, nameScreen builds the
 * screen with a typed name, next and started take the launched intent, and tryAgain answers the
 * offline dialog.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbeTro.EditTextActivity;
import com.lanratro.activity.MeaningActivity;
import com.lanratro.activity.RequestNameActivity;
import com.main.all.DisplayActivity;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import prefs.PrefsHelper;
import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class NameAndMeaningTest {
    private HttpServer server;
    /**
     * JUnit builds a new instance for each test, so the nanoTime suffix gives each test its own
     * directory name, and one test never reads another's name-requests.txt.
     */
    private final File records = new File(System.getProperty("java.io.tmpdir"), "records" + System.nanoTime());

    @Before
    public void start() throws Exception {
        // This is set before the server starts, so the property is already in place when
        // TestUtil.startServer runs.
        System.setProperty("content.records", records.getPath());
        server = TestUtil.startServer();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void online(boolean connected) {
        // This replaces the active network on the application's ConnectivityManager shadow with an
        // available wifi network, so its state alone decides online or offline. connected true
        // gives CONNECTED and false gives DISCONNECTED, which offlineSearchOffersTryAgain shows
        // the screens treat as offline.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static TexttoplayActivity nameScreen(String name) {
        // setup runs create, start and resume, so textInput and the buttons exist before the name
        // is set.
        TexttoplayActivity screen = Robolectric.buildActivity(TexttoplayActivity.class).setup().get();
        screen.textInput.setText(name);
        // the user types into the field (Robolectric reports the focus only when told)
        shadowOf(screen).setCurrentFocus(screen.textInput);
        return screen;
    }

    /** The screen the activity started, which the manifest must declare (a device opens nothing else). */
    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call
        // returns the one after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class name is the failure message; resolveActivity returns null when no manifest
        // entry matches the intent.
        assertNotNull(intent.getComponent().getClassName(), activity.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    private static Intent started(Activity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the queue as it is, so this only waits, with the 10_000
        // limit, for an asynchronous search or request to launch; next then takes the intent.
        TestUtil.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        return next(activity);
    }

    /** The offline dialog ("Opps") is up; the device goes online and the user taps Try Again. */
    private static void tryAgain() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message view confirms this is the offline dialog and not some other one.
        assertEquals("Please Check Your Internet !", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The device comes online before the tap, so the retry the button triggers finds a
        // connection.
        online(true);
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.button1 is the dialog's positive button.
        TestUtil.tap(dialog.findViewById(android.R.id.button1));
        // Running one task lets callers check the state between the click and the server's reply;
        // offlineRequestOffersTryAgain sees loadingLayout VISIBLE and contentLayout GONE at this
        // point.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the dialog's click message, not yet the answer
    }

    @Test
    public void nextOpensTheEditorWithTheTrimmedName() throws Exception {
        // the home has stored the content server's config
        try (InputStream in = new URL(System.getProperty("content.server") + "/appdata/config.json").openStream()) {
            PrefsHelper.putString("KEY_ALL_APPS", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // A name of only spaces counts as empty: the error is set and no screen starts.
        TexttoplayActivity screen = nameScreen("   ");
        TestUtil.tap(screen.nextImage);
        assertEquals("Please Enter Name", screen.textInput.getError().toString());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        screen.textInput.setText("  Maya ");
        TestUtil.tap(screen.nextImage);
        Intent intent = next(screen);
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        // "  Maya " reaches the editor trimmed to "Maya" under real_txt.
        assertEquals("Maya", intent.getStringExtra("real_txt"));
        // The editor is built from the exact intent to show it accepts that extra without
        // finishing at once.
        assertFalse(Robolectric.buildActivity(DisplayActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void searchOpensTheMeaningsOfAKnownName() throws Exception {
        TexttoplayActivity screen = nameScreen("");
        // In these tests backImage starts the meaning search.
        TestUtil.tap(screen.backImage);
        assertEquals("Please Enter Name", screen.textInput.getError().toString());

        screen.textInput.setText(" aarav ");
        TestUtil.tap(screen.backImage);
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        Intent intent = started(screen);
        assertEquals(MeaningActivity.class.getName(), intent.getComponent().getClassName());
        // " aarav " is trimmed and upper-cased to "AARAV" before the search; the meaning keeps the
        // leading space the server's answer has.
        assertEquals("AARAV", intent.getStringExtra("name"));
        assertEquals(" Peaceful, Wisdom", intent.getStringExtra("meaning"));
        // resultLayout is VISIBLE while the search runs and GONE once the answer has opened the
        // meaning screen.
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
    }

    @Test
    public void unknownNameOpensTheRequestScreen() throws Exception {
        TexttoplayActivity screen = nameScreen("Zyxw");
        TestUtil.tap(screen.backImage);
        Intent intent = started(screen);
        assertEquals(RequestNameActivity.class.getName(), intent.getComponent().getClassName());
        // A name the search doesn't know is passed on unchanged as reqName.
        assertEquals("Zyxw", intent.getStringExtra("reqName"));
    }

    @Test
    public void offlineSearchOffersTryAgain() throws Exception {
        online(false);
        TexttoplayActivity screen = nameScreen("Omar");
        TestUtil.tap(screen.backImage);
        // Offline, the tap starts nothing and shows the dialog that tryAgain checks.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        tryAgain();
        // After the retry the same search runs, and "Omar" reaches the meaning screen as "OMAR".
        assertEquals("OMAR", started(screen).getStringExtra("name"));
    }

    @Test
    public void searchAnsweredWithAnErrorStatusSaysSo() throws Exception {
        // no search service under that address: the server answers 404, with no list
        System.setProperty("content.server", System.getProperty("content.server") + "/gone");
        TexttoplayActivity screen = nameScreen("Omar");
        TestUtil.tap(screen.backImage);
        TestUtil.idleUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals("Something went wrong !!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    private static int centre(Bitmap bitmap) {
        // This reads the middle pixel; for a 60 by 40 bitmap that is (30, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void meaningScreenChangesThemeSavesAndGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeaningActivity.class)
                .putExtra("name", "MAYA").putExtra("meaning", " Illusion");
        MeaningActivity screen = Robolectric.buildActivity(MeaningActivity.class, intent).setup().get();
        assertEquals("MAYA", screen.binding.nameText.getText().toString());
        assertEquals(" Illusion", screen.binding.meaningText.getText().toString());

        ColorFilter tint = screen.binding.firstTintedIcon.getColorFilter();
        int fourth = centre(BitmapFactory.decodeResource(screen.getResources(), R.drawable.meaning_theme_bg_4));
        RecyclerView grid = screen.binding.themeRecycler;
        // Adapter position 3 is the fourth theme, and its background is meaning_theme_bg_4.
        TestUtil.tap(grid.findViewHolderForAdapterPosition(3).itemView);
        // The theme bitmap may be applied after the tap, so this waits until actionImage holds a
        // bitmap whose centre pixel matches the fourth background's.
        TestUtil.idleUntil(() -> screen.binding.actionImage.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) screen.binding.actionImage.getDrawable()).getBitmap()) == fourth, 10_000);
        assertNotEquals(tint, screen.binding.firstTintedIcon.getColorFilter());
        View cell = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ed_item_image);
        // The selected cell's background must be the colour behind that resource id.
        assertEquals(screen.getColor(2131099704), ((ColorDrawable) cell.getBackground()).getColor());

        TestUtil.tap(screen.binding.firstActionButton);
        Intent save = next(screen);
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        // The save screen is opened with rewarededAdsShow "yes" from here.
        assertEquals("yes", save.getStringExtra("rewarededAdsShow"));
        File picture = new File(save.getStringExtra("picture_path"));
        assertTrue(picture.getName().startsWith("IMG_") && picture.length() > 0);
        // The saved picture is a non-empty IMG_ file in a directory named after app_name.
        assertEquals(screen.getString(R.string.app_name), picture.getParentFile().getName());

        TestUtil.tap(screen.binding.backImage);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void requestScreenRecordsTheName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestNameActivity.class).putExtra("reqName", "Zyxw Q");
        RequestNameActivity screen = Robolectric.buildActivity(RequestNameActivity.class, intent).setup().get();
        TestUtil.idleUntil(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.GONE, screen.binding.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.successAnimation.getVisibility());
        // The request is recorded as the name followed by a newline, with the inner space kept.
        assertEquals("Zyxw Q\n", new String(Files.readAllBytes(new File(records, "name-requests.txt").toPath())));

        TestUtil.tap(screen.binding.backImage);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void requestAnsweredWithoutOneShowsTheError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestNameActivity.class).putExtra("reqName", " ");
        RequestNameActivity screen = Robolectric.buildActivity(RequestNameActivity.class, intent).setup().get();
        // contentLayout becomes VISIBLE even when the request fails, so the same wait works for
        // both outcomes.
        TestUtil.idleUntil(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("Something went wrong !", ShadowToast.getTextOfLatestToast());
        // A blank reqName gives the error toast, and the success animation stays hidden.
        assertEquals(View.GONE, screen.binding.successAnimation.getVisibility());
    }

    @Test
    public void offlineRequestOffersTryAgain() throws Exception {
        online(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestNameActivity.class).putExtra("reqName", "Kiran");
        RequestNameActivity screen = Robolectric.buildActivity(RequestNameActivity.class, intent).setup().get();
        // Offline, loading is never shown and the dialog comes up instead.
        assertEquals(View.GONE, screen.binding.loadingLayout.getVisibility());
        tryAgain();
        assertEquals(View.VISIBLE, screen.binding.loadingLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.contentLayout.getVisibility());
        TestUtil.idleUntil(() -> screen.binding.successAnimation.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("Kiran\n", new String(Files.readAllBytes(new File(records, "name-requests.txt").toPath())));
    }

    @Test
    public void pickedPhotoIsCroppedSquareForThePhotoEditor() throws Exception {
        TexttoplayActivity screen = nameScreen("");
        // In these tests clearImage starts the photo pick, and it too needs a name first.
        TestUtil.tap(screen.clearImage);
        assertEquals("Please Enter Name", screen.textInput.getError().toString());

        screen.textInput.setText("Anaya");
        TestUtil.tap(screen.clearImage);
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The picked photo is 60 wide and 40 high, so a square crop has to cut the width down.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick's result is delivered to the screen, which must then start the cropper for a
        // result.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop activity is really run from the screen's intent, and its own result code and
        // intent are handed back.
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());

        Intent editor = next(screen);
        assertEquals(EditTextActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Anaya", editor.getStringExtra("str"));
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("image_uri")).getPath());
        // The cropped image is 40 by 40: the square takes the 40-pixel height of the 60 by 40
        // photo.
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
    }
}
