package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (see GPUImage). */
public class GPUImageColorInvertFilter extends GPUImageFilter {
    /**
     * Empty: the library's constructor sets a shader.
     */
    public GPUImageColorInvertFilter() {
    }
}
