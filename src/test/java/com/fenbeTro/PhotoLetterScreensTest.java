package com.fenbeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoLetterScreensTest {

    @Test
    public void photoLetterScreensOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // as the name-input screen sends it after the crop
        Intent toEditor = new Intent(context, EditTextActivity.class)
                .putExtra("image_uri", Uri.fromFile(photo).toString()).putExtra("str", "AB");
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, toEditor).setup().get();
        assertFalse(editor.isFinishing());

        // the editor opens the letter screen at once
        Intent toLetters = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageTextActivity.class.getName(), toLetters.getComponent().getClassName());
        MultiImageTextActivity letters = Robolectric.buildActivity(MultiImageTextActivity.class, toLetters).setup().get();
        assertFalse(letters.isFinishing());
        assertEquals("AB", letters.titleText.getText().toString());

        Intent toShare = new Intent(context, SaveActivity.class).putExtra("img", photo.getPath());
        assertFalse(Robolectric.buildActivity(SaveActivity.class, toShare).setup().get().isFinishing());
    }
}
