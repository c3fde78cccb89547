package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageExposureFilter extends GPUImageFilter {
    /**
     * Ignores exposure, which the library applies.
     */
    public GPUImageExposureFilter(float exposure) {
    }
}
