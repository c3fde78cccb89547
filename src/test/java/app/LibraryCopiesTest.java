package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.glide.AppRequestBuilder;
import app.glide.AppRequestManager;
import app.pool.SynchronizedPool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.II;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import options.KeyUpdater;
import options.Option;
import options.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void glideWithHandsOutTheAppRequestManagerAndLoadsIntoTheView() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));

        RequestManager manager = Glide.with(activity);
        assertTrue(manager instanceof AppRequestManager);
        assertTrue(manager.load(file.getPath()) instanceof AppRequestBuilder);
        manager.load(file.getPath()).into(view);

        TestUtil.idleUntil(() -> view.getDrawable() != null, 10_000);
        assertEquals(8, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void optionsAreEqualByKeyAndFeedTheCacheKey() throws Exception {
        KeyUpdater updater = (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        };
        Option size = new Option("size", 1, updater);
        assertEquals(size, Option.memory("size", 2));
        Options first = new Options();
        first.values.put(size, 5);
        Options second = new Options();
        second.values.put(Option.memory("size", 9), 5);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(7, new Options().getValue(Option.memory("size", 7)));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        first.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("size5".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }

    @Test
    public void aFrozenMapFieldRefusesWrites() {
        II map = new II();
        map.put("a", new byte[] {1});
        II frozen = map.c();
        frozen.d();
        assertThrows(UnsupportedOperationException.class, () -> frozen.put("b", "x"));
        assertThrows(UnsupportedOperationException.class, () -> II.a().clear());
        assertEquals(map, frozen);
    }

    @Test
    public void thePoolHandsBackWhatWasReleased() {
        SynchronizedPool pool = new SynchronizedPool(2);
        Object item = new Object();
        assertTrue(pool.release(item));
        assertSame(item, pool.acquire());
        assertEquals(null, pool.acquire());
    }
}
