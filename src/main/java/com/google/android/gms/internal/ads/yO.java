package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App file helpers that the release build merged into this class.
 */
public final class yO {
    private yO() {
    }

    /**
     * getNewFile: a new picture file IMG_<millis>.jpg in the folder of that name under Pictures; the
     * folder is created when missing.
     */
    public static File M(Context context, String folderName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
