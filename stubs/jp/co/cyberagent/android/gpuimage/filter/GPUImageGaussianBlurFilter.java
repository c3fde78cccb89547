package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    /**
     * Ignores blurSize, which the library applies.
     */
    public GPUImageGaussianBlurFilter(float blurSize) {
    }
}
