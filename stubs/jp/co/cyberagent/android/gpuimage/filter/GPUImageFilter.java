package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's filter (see GPUImage): carries nothing, since nothing is rendered. */
public class GPUImageFilter {
}
