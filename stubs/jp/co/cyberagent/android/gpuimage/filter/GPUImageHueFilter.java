package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageHueFilter extends GPUImageFilter {
    /**
     * Ignores hue, which the library applies.
     */
    public GPUImageHueFilter(float hue) {
    }
}
