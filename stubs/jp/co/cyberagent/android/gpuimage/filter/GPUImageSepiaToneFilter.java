package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageSepiaToneFilter extends GPUImageFilter {
    /**
     * Ignores intensity, which the library applies.
     */
    public GPUImageSepiaToneFilter(float intensity) {
    }
}
