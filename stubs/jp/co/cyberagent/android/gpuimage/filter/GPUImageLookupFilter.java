package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** Stand-in (see GPUImage). */
public class GPUImageLookupFilter extends GPUImageFilter {
    public GPUImageLookupFilter(float intensity) {
    }

    /**
     * Keeps no lookup bitmap, unlike the library.
     */
    public void setBitmap(Bitmap bitmap) {
    }
}
