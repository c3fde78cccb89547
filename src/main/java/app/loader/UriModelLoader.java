/*
 * A Glide model loader for MediaStore content URIs on Android 10 (API 29) and later. handles
 * accepts only such URIs. buildLoadData keys the load by the URI itself and hands the file loader,
 * stream loader, requested size, options and data class to a MediaUriFetcher.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final Class dataClass;
    public final ModelLoader streamLoader;

    public UriModelLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {
        // Only the application context is kept, so the loader does not hold on to the activity or
        // component that created it.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), new MediaUriFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }
}
