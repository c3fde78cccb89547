package app.nameinput;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Picture files of the name-meaning card's save.
 */
public final class PictureFiles {
    private PictureFiles() {
    }

    /**
     * A new picture file IMG_<millis>.jpg in the folder of that name under Pictures; the folder is
     * created when missing.
     */
    public static File getNewFile(Context context, String folderName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
