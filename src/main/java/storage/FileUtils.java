package storage;

import android.content.Context;

import com.MyApplication;

import java.io.File;

/**
 * The app's context and folders.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static Context getAppContext() {
        return MyApplication.instance.getApplicationContext();
    }

    /** The folder the downloaded fonts go into (no trailing "/"); created by the editor. */
    public static String getFontDirectory() {
        return new File(getAppContext().getFilesDir(), "fonts").getAbsolutePath();
    }
}
