package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import options.i_2;

import app.media.MediaUris;
import app.model.DataLoader;
import app.model.LoadRequest;
import app.signature.ObjectSignature;

public final class UriModelLoader implements DataLoader {
    public final Context context;
    public final DataLoader fileLoader;
    public final Class dataClass;
    public final DataLoader streamLoader;

    public UriModelLoader(Context context2, DataLoader fileLoader, DataLoader streamLoader, Class cls) {
        // The application context is kept so the loader never holds an Activity.
        this.context = context2.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Claims only MediaStore URIs, and only on API 29 and above.
        return Build.VERSION.SDK_INT >= 29 && MediaUris.isMediaStoreUri(uri);
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int width, int height, i_2 options) {
        Uri uri = (Uri) obj;
        // The request is keyed by the Uri alone; width, height and options reach only the fetcher.
        return new LoadRequest(new ObjectSignature(uri), new MediaUriFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }
}
