/*
 * Turns the photo at the adapter's image path into a filtered copy on a background thread, then
 * shows that copy in the adapter's image view on the main thread. doInBackground reads the adapter
 * and the tapped position from the listener. It decodes the file and asks createFilter for the
 * filter that matches the label at that position. It then drives the adapter's filterLoader in a
 * fixed order: image, then filter, then render. createFilter scales most effects by the adapter's
 * intensity.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Filter tab of the photo editor: renders the cropped photo through the tapped filter (GPUImage)
 * off the main thread and shows the result as the editor's background. "Original" shows the
 * photo unchanged.
 */
public final class FilterTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Supplies both the adapter (image path, labels, intensity, loader, image view) and the
     * position of the tapped thumbnail.
     */
    public final ThumbClickListener listener;

    public FilterTask(ThumbClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final Bitmap doInBackground(Void[] voids) {
        // The listener's adapter must be a FilterAdapter, or this cast throws ClassCastException
        // on the background thread.
        FilterAdapter adapter = (FilterAdapter) listener.adapter;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        Bitmap photo = BitmapFactory.decodeFile(adapter.imagePath);
        GPUImageFilter filter = createFilter(adapter, adapter.labels[listener.position]);
        // A null photo is passed on as is, so onPostExecute hands null to the image view. A label
        // with no filter returns the unfiltered photo.
        if (photo == null || filter == null) {
            return photo;
        }
        // The image must be set before the filter and both before getBitmapWithFilterApplied,
        // since the loader renders whatever state it last received.
        adapter.filterLoader.setImage(photo);
        adapter.filterLoader.setFilter(filter);
        return adapter.filterLoader.getBitmapWithFilterApplied();
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        ((FilterAdapter) listener.adapter).imageView.setImageBitmap(result);
    }

    /** The GPUImage filter of a label of the list; null for "Original". */
    private static GPUImageFilter createFilter(FilterAdapter adapter, String label) {
        // Worked values for intensity 1.0: Exposure and Sepia get 0.5, Hue gets 90, and Red, Green
        // and Blue scale their own channel by 1.0.
        float intensity = adapter.intensity;
        switch (label) {
            case "Gamma":
                return new GPUImageGammaFilter(intensity);
            case "Blur":
                return new GPUImageGaussianBlurFilter(intensity);
            case "Gray":
                return new GPUImageGrayscaleFilter();
            case "Exposure":
                return new GPUImageExposureFilter(intensity / 2f);
            case "Hue":
                return new GPUImageHueFilter(90f * intensity);
            case "Vignette":
                return new GPUImageVignetteFilter();
            case "Sepia":
                return new GPUImageSepiaToneFilter(intensity / 2f);
            case "Red":
                // Only the named channel is scaled by intensity; the other two stay at 1, which
                // leaves them unchanged.
                return new GPUImageRGBFilter(intensity, 1f, 1f);
            case "Green":
                return new GPUImageRGBFilter(1f, intensity, 1f);
            case "Blue":
                return new GPUImageRGBFilter(1f, 1f, intensity);
            case "Mono":
                return new GPUImageMonochromeFilter();
            case "Sharpen":
                return new GPUImageSharpenFilter(intensity);
            case "Emboss":
                return new GPUImageEmbossFilter(intensity);
            case "Lookup":
                // The lookup image is found by its drawable name "lookup" at run time through
                // getIdentifier, not through a generated resource field.
                GPUImageLookupFilter lookup = new GPUImageLookupFilter(intensity / 2f);
                lookup.setBitmap(BitmapFactory.decodeResource(adapter.context.getResources(),
                        adapter.context.getResources().getIdentifier("lookup", "drawable", adapter.context.getPackageName())));
                return lookup;
            case "Haze":
                return new GPUImageHazeFilter();
            case "Sketch":
                return new GPUImageSketchFilter();
            case "Invert":
                return new GPUImageColorInvertFilter();
            // Unknown labels, including "Original", land here, so doInBackground skips the loader.
            default:
                return null;
        }
    }
}
