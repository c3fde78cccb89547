package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), a renderer that needs OpenGL ES 2 / EGL, which
 * Robolectric lacks: it renders nothing; the picture "with the filter applied" is a copy of the image as it is.
 */
public class GPUImage {
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image.copy(image.getConfig(), false);
    }
}
