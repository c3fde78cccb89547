/*
 * Builds the share screen straight from an intent whose "img" extra holds the path of a 40 by 40
 * PNG, then checks that the screen stays open and that its preview view receives a drawable.
 */
package com.fenbeTro;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import testing.TestUtil;

/** The photo editor's own share screen, which nothing in the app starts: it opens and shows the picture. */
@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    @Test
    public void opensWithThePicture() throws Exception {
        // createTempFile gives a unique name with the IMG_ prefix and .png suffix.
        File picture = File.createTempFile("IMG_", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("img", picture.getPath());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        assertFalse(save.isFinishing());
        TestUtil.idleUntil(() -> save.previewImage.getDrawable() != null, 10_000);
    }
}
