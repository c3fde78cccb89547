package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageSharpenFilter extends GPUImageFilter {
    /**
     * Ignores sharpness, which the library applies.
     */
    public GPUImageSharpenFilter(float sharpness) {
    }
}
