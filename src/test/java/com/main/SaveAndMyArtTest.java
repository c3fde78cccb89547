/*
 * Robolectric tests cover saving a name picture from the DisplayActivity editor, with and without
 * the watermark, and the SaveActivity share buttons and template upload. They also cover listing,
 * opening, selecting and deleting pictures on MyArtCreationActivity. start gives each test a fresh
 * records directory and runs the content server with its TLS side, sends https through JVM proxy
 * properties to that TLS port, and stores the config and asset base in prefs. stop clears those
 * properties and closes both servers. Test pictures are written under Pictures/Name Art, where the
 * save code writes and where the tests expect the My Art list to read.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;


import com.main.all.DisplayActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;

import prefs.PrefsHelper;
import server.ContentServer;
import testing.TestUtil;

/** Saving from the editor, the save screen with its template upload, and My Art. */
@RunWith(RobolectricTestRunner.class)
public class SaveAndMyArtTest {
    private HttpServer server;
    private ServerSocket tls;
    private File records;

    @Before
    public void start() throws Exception {
        // createTempDirectory gives each test its own directory, so the listFiles()[0] upload
        // lookup sees only that test's upload.
        records = Files.createTempDirectory("records").toFile();
        System.setProperty("content.records", records.getPath());
        server = TestUtil.startServer();
        // the upload's fixed https address reaches the content server's TLS side through the JVM's proxy setting
        tls = ContentServer.startTls(server.getAddress().getPort());
        // https.proxyHost and https.proxyPort are standard JVM properties that HttpURLConnection
        // uses for https requests.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tls.getLocalPort()));
        String base = System.getProperty("content.server");
        // The "\\A" delimiter makes next return the whole response body as one string.
        try (Scanner in = new Scanner(new URL(base + "/appdata/config.json").openStream(), StandardCharsets.UTF_8.name())) {
            PrefsHelper.putString("KEY_ALL_APPS", in.useDelimiter("\\A").next());
        }
        // The asset base ends in a slash so relative asset names can be appended to it.
        PrefsHelper.putString("KEY_AS", base + "/assets/");
        // as on a device, Pictures/ lies inside the external storage root (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    @After
    public void stop() throws Exception {
        // The proxy properties are cleared so no test run after this one sends https to a closed
        // port.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("content.records");
        tls.close();
        server.stop(0);
    }

    private static void idle() {
        // This runs the main-looper tasks due within the next 100 ms, such as posted layout and
        // dialog work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // --- job 1: save from the editor ---

    private DisplayActivity editorAtSaveDialog() throws Exception {
        // Each editor is built from the same empty TEMPLATE_STRING value.
        PrefsHelper.putString("TEMPLATE_STRING", "");
        DisplayActivity editor = Robolectric.buildActivity(DisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "ANNA")).setup().get();
        // The text sticker for real_txt "ANNA" may appear after setup, so this waits for it.
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 5_000);
        TestUtil.tap(editor.saveButton);
        // Tapping save turns off the sticker's border before the save dialog is shown.
        assertFalse(editor.currentTextSticker.getBorderVisbilty());
        return editor;
    }

    private Intent savedPicture(DisplayActivity editor, String reward) {
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        File picture = new File(next.getStringExtra("picture_path"));
        // The path extra and the serializable file extra must name the same file.
        assertEquals(picture, next.getSerializableExtra("picture_file"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Name Art"), picture.getParentFile());
        assertTrue(picture.getName().matches("IMG_\\d+\\.png"));
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
        // The bitmap width equals canvasRoot's width, which is why canvasRoot's view coordinates
        // can also serve as bitmap coordinates in saveFromEditorKeepsWatermark.
        assertEquals(DisplayActivity.canvasRoot.getWidth(), bitmap.getWidth());
        assertEquals(reward, next.getStringExtra("rewarededAdsShow"));
        // Saving finishes the editor once SaveActivity has been started.
        assertTrue(editor.isFinishing());
        return next;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void saveFromEditorKeepsWatermark() throws Exception {
        DisplayActivity editor = editorAtSaveDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        // gocancel saves with the watermark, and savedPicture expects rewarededAdsShow "no".
        TestUtil.tap(dialog.findViewById(R.id.gocancel));

        assertEquals(View.VISIBLE, editor.watermark.getVisibility());
        Bitmap marked = BitmapFactory.decodeFile(savedPicture(editor, "no").getStringExtra("picture_path"));
        // the same name saved without it (after the rewarded ad) differs in the watermark's corner
        DisplayActivity plain = editorAtSaveDialog();
        idle();
        TestUtil.tap(ShadowDialog.getLatestDialog().findViewById(R.id.goimg));
        // goimg waits for the rewarded ad before saving, so the editor only finishes later.
        TestUtil.idleUntil(plain::isFinishing, 5_000);
        Bitmap unmarked = BitmapFactory.decodeFile(savedPicture(plain, "yes").getStringExtra("picture_path"));
        View mark = editor.watermark;
        int differing = 0;
        // This counts the pixels that differ between the two saves inside the watermark view's
        // bounds.
        for (int x = mark.getLeft(); x < mark.getRight(); x++) {
            for (int y = mark.getTop(); y < mark.getBottom(); y++) {
                if (marked.getPixel(x, y) != unmarked.getPixel(x, y)) differing++;
            }
        }
        // More than a tenth of the mark's area must differ; a 100 by 40 mark, for example, needs
        // over 400 differing pixels.
        assertTrue(differing > mark.getWidth() * mark.getHeight() / 10);
        // The mark's right and bottom edges lie past three quarters of the picture's width and
        // height, placing it in the bottom-right corner.
        assertTrue(mark.getRight() > marked.getWidth() * 3 / 4 && mark.getBottom() > marked.getHeight() * 3 / 4);
    }

    @Test
    public void removeWatermarkSavesAfterTheRewardedAd() throws Exception {
        DisplayActivity editor = editorAtSaveDialog();
        idle();
        TestUtil.tap(ShadowDialog.getLatestDialog().findViewById(R.id.goimg));
        // While the ad loads, a dialog is shown that can't be cancelled.
        assertTrue(editor.adLoadingDialog.isShowing() && !shadowOf(editor.adLoadingDialog).isCancelable());
        TestUtil.idleUntil(editor::isFinishing, 5_000);

        assertFalse(editor.adLoadingDialog.isShowing());
        // After the ad, the watermark is GONE before the picture is drawn, and the flag passed on
        // is "yes".
        assertEquals(View.GONE, editor.watermark.getVisibility());
        savedPicture(editor, "yes");
    }

    // --- job 2: the save screen ---

    private static File picture(String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Name Art");
        // mkdirs does nothing when the directory already exists, so this can be called more than
        // once per test.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each test picture is a 40 by 40 PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static SaveActivity saveScreen(File picture) {
        return Robolectric.buildActivity(SaveActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("picture_path", picture.getPath()).putExtra("rewarededAdsShow", "no")).setup().get();
    }

    @Test
    public void saveScreenSharesThePicture() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Only this package is installed, so one share button finds its target app and the other
        // reports a missing app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        File file = picture("IMG_1.png");
        SaveActivity save = saveScreen(file);
        TestUtil.idleUntil(() -> save.previewImage.getDrawable() != null && save.gameImage.getDrawable() != null, 5_000);

        TestUtil.tap(save.facebookImage);
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The send intent targets the installed package directly rather than going through a
        // chooser.
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.main.provider", stream.getAuthority());
        TestUtil.tap(save.shareImage);
        // Its target package isn't installed, so no intent is started and a toast is shown
        // instead.
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
        TestUtil.tap(save.findViewById(R.id.btnAd));
        Intent chooser = shadowOf(save).getNextStartedActivity();
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // the picture goes as the FileProvider's content Uri, readable by the app that takes it
        assertEquals("com.main.provider", setAs.getData().getAuthority());
        // The file's size read back through the provider's Uri must match the file itself, which
        // shows the provider serves that very file.
        assertEquals(file.length(), RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(setAs.getData(), "r").getStatSize());
        assertTrue((setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        TestUtil.tap(save.gameImage);
        assertEquals("https://game.example/play", shadowOf(save).getNextStartedActivity().getDataString());
        TestUtil.tap(save.homeImage);
        assertTrue(save.isFinishing());
    }

    // --- job 3: template upload ---

    /** A touch on a list item: the list scrolls to it; a shown item with a size takes the touch. */
    private static void tapItem(ListView list, int position) {
        // setSelection scrolls the list so the item has a child view.
        list.setSelection(position);
        idle();
        // Child indexes count from the first visible row; position 18 with row 12 first visible is
        // child 6.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue(item.isShown() && item.getWidth() > 0 && item.getHeight() > 0);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // The down and up events at the item's centre, 50 ms apart, make a tap; the 400 ms idle
        // lets the click and the popup's dismissal run.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Adds a category with that title, picks it in the spinner and uploads the picture. */
    private SaveActivity uploadWithNewCategory(String title) throws Exception {
        SaveActivity save = saveScreen(picture("IMG_2.png"));
        idle();
        // The spinner starts with 18 categories; the added one becomes position 19's count and
        // sits at position 18, the last.
        assertEquals(18, save.categorySpinner.getCount());
        save.titleEditText.setText(title);
        TestUtil.tap(save.addCategoryButton);
        assertEquals(19, save.categorySpinner.getCount());
        // The added title is stored at the end of the JSON array under ADD_TEMPLATE_CATEGORY.
        assertTrue(PrefsHelper.getString("ADD_TEMPLATE_CATEGORY", "").endsWith("\"" + title + "\"]"));
        TestUtil.tap(save.categorySpinner);
        idle();
        // The spinner's dropdown is the latest popup window, and its content view is the ListView
        // that tapItem touches.
        tapItem((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 18);
        assertEquals(title, save.pendingCategory);
        // Old toasts are cleared so the wait below ends only on the upload's toast.
        ShadowToast.reset();
        TestUtil.tap(save.saveButton);
        TestUtil.idleUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        return save;
    }

    private static String part(File upload, String name) throws Exception {
        // Each form part is recorded as a file named after the part, inside the upload's
        // directory.
        return new String(Files.readAllBytes(new File(upload, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void uploadStoresTheTemplate() throws Exception {
        uploadWithNewCategory("Spring");

        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        // This is the only upload this test makes, so it is the first entry under records/uploads.
        File upload = new File(records, "uploads").listFiles()[0];
        assertEquals("Spring", part(upload, "category"));
        assertEquals("NAMEART", part(upload, "Item"));
        // nothing in the app writes the template JSON: its part comes empty
        assertEquals("", part(upload, "jsonData"));
        assertTrue(new File(upload, "file").length() > 0);
    }

    @Test
    public void uploadWithAnEmptyCategoryAsksToTryAgain() throws Exception {
        // empty titles are not filtered when added, so the user can pick one
        uploadWithNewCategory("");

        // The upload carries the empty category, and the screen answers with this toast.
        assertEquals("Something went wrong ! Try Again !", ShadowToast.getTextOfLatestToast());
    }

    // --- job 4: My Art ---

    private static MyArtCreationActivity myArt() {
        MyArtCreationActivity art = Robolectric.buildActivity(MyArtCreationActivity.class).setup().get();
        // Idling lets the list load the pictures before the test looks at it.
        idle();
        return art;
    }

    private static View cell(MyArtCreationActivity art, int position) {
        // findViewHolderForAdapterPosition returns null for a cell not laid out; the one or two
        // small cells used here are laid out.
        return art.artRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(MyArtCreationActivity art, int position) {
        CheckBox box = cell(art, position).findViewById(2131362000);
        // A cell counts as checked only if its checkbox is both VISIBLE and checked.
        return box.getVisibility() == View.VISIBLE && box.isChecked();
    }

    @Test
    public void myArtListsOpensAndSelects() throws Exception {
        // Before any picture exists, the empty message is shown.
        assertEquals(View.VISIBLE, myArt().emptyTextView.getVisibility());
        File first = picture("IMG_1.png");
        picture("IMG_2.png");
        MyArtCreationActivity art = myArt();
        assertEquals(View.GONE, art.emptyTextView.getVisibility());
        assertEquals(2, art.artRecyclerView.getAdapter().getItemCount());
        // The adapter's order isn't assumed: the first picture's position is looked up, and 1 -
        // pos is the other one.
        int pos = ((app.adapter.PhotoAdapter) art.artRecyclerView.getAdapter()).imagePaths.indexOf(first.getPath());

        TestUtil.tap(cell(art, pos));
        Intent open = shadowOf(art).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getPath(), open.getStringExtra("picture_path"));

        // A long press starts selection mode, shows the delete, select-all and count views, and
        // selects the pressed cell.
        cell(art, pos).performLongClick();
        idle();
        assertEquals(View.VISIBLE, art.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, art.selectAllCheckBox.getVisibility());
        assertEquals(View.VISIBLE, art.selectionCountText.getVisibility());
        assertTrue(checked(art, pos));
        TestUtil.tap(cell(art, 1 - pos));
        assertTrue(checked(art, 1 - pos));
        // In selection mode a tap toggles the cell's selection instead of opening it.
        TestUtil.tap(cell(art, 1 - pos));
        assertFalse(checked(art, 1 - pos));

        // The first back only leaves selection mode; the second finishes the screen.
        art.onBackPressed();
        assertEquals(View.GONE, art.deleteButton.getVisibility());
        assertFalse(art.isFinishing());
        art.onBackPressed();
        assertTrue(art.isFinishing());
    }

    @Test
    public void deleteWithNothingSelectedKeepsThePictures() throws Exception {
        File file = picture("IMG_1.png");
        MyArtCreationActivity art = myArt();
        cell(art, 0).performLongClick();
        idle();
        // a second long press on the selected cell must not list it twice (adapter.md 6.2), so one tap unselects it
        cell(art, 0).performLongClick();
        idle();
        // After the single listing, this one tap leaves nothing selected.
        TestUtil.tap(cell(art, 0));
        assertFalse(checked(art, 0));
        TestUtil.tap(art.deleteButton);

        // Deleting with nothing selected shows a toast, keeps the file and leaves selection mode.
        assertEquals("Please Select Any Item", ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());
        assertEquals(View.GONE, art.deleteButton.getVisibility());
    }

    @Test
    public void selectAllThenDeleteRemovesEveryPicture() throws Exception {
        File first = picture("IMG_1.png");
        File second = picture("IMG_2.png");
        MyArtCreationActivity art = myArt();
        cell(art, 0).performLongClick();
        idle();
        // Select-all checks every cell and updates the count text, which here reads "2 Selected".
        TestUtil.tap(art.selectAllCheckBox);
        idle();
        assertTrue(checked(art, 0) && checked(art, 1));
        assertEquals("2 Selected", art.selectionCountText.getText().toString());
        TestUtil.tap(art.deleteButton);

        // Delete removes both files from disk, empties the adapter, shows the empty message and
        // leaves selection mode.
        assertFalse(first.exists() || second.exists());
        assertEquals(0, art.artRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, art.emptyTextView.getVisibility());
        assertEquals(View.GONE, art.deleteButton.getVisibility());
    }
}
