package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageEmbossFilter extends GPUImageFilter {
    /**
     * Ignores intensity, which the library applies.
     */
    public GPUImageEmbossFilter(float intensity) {
    }
}
