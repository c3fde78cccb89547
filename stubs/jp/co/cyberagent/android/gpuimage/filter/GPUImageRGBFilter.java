package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageRGBFilter extends GPUImageFilter {
    /**
     * Ignores red, green, blue; the library applies them.
     */
    public GPUImageRGBFilter(float red, float green, float blue) {
    }
}
