package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageGammaFilter extends GPUImageFilter {
    /**
     * Ignores gamma, which the library applies.
     */
    public GPUImageGammaFilter(float gamma) {
    }
}
