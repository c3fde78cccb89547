/*
 * Serves a media-store uri to Glide by choosing a second fetcher when loading starts. On legacy
 * external storage it looks up the entry's file path and builds the load through the file loader.
 * Otherwise it builds the load from the uri through the stream loader. loadData publishes the
 * chosen fetcher in a volatile field, and cancel and cleanup forward to it. A cancel that arrives
 * before or during loadData is honoured through the volatile flag.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The fetcher of UriModelLoader (Glide's QMediaStoreUriLoader keeps its own, QMediaStoreUriFetcher,
 * private): on legacy external storage it loads the media store entry's file path through the file
 * loader, otherwise the uri (the original, when ACCESS_MEDIA_LOCATION is granted) through the uri
 * loader.
 */
public final class MediaUriFetcher implements DataFetcher {
    /**
     * Only the file path column is read from the media store.
     */
    private static final String[] PROJECTION = new String[] {MediaStore.MediaColumns.DATA};
    private final Context context;
    private final ModelLoader fileLoader;
    private final ModelLoader streamLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class dataClass;
    /**
     * Volatile because Glide may call cancel on another thread while loadData runs.
     */
    private volatile boolean isCancelled;
    /**
     * Null until loadData builds it, so cleanup and cancel before that point do nothing to a
     * delegate.
     */
    private volatile DataFetcher delegate;

    public MediaUriFetcher(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        // Keeps the application context, so the fetcher does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            DataFetcher local = buildDelegateFetcher();
            // Null when the chosen loader returns no LoadData for the model; this is reported as a
            // failed load.
            if (local == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // The delegate is published before the flag is checked. A cancel racing with the build
            // either sees the delegate itself or is caught by the check below, which forwards it.
            delegate = local;
            if (isCancelled) {
                cancel();
            } else {
                local.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private DataFetcher buildDelegateFetcher() throws FileNotFoundException {
        ModelLoader.LoadData result;
        if (Environment.isExternalStorageLegacy()) {
            result = fileLoader.buildLoadData(queryForFilePath(uri), width, height, options);
        } else {
            // A return of 0 (the value of PERMISSION_GRANTED) asks for the original uri, whose
            // location metadata is not redacted.
            Uri toLoad = PermissionHelper.hasMediaLocationPermission(context) == 0 ? MediaStore.setRequireOriginal(uri) : uri;
            result = streamLoader.buildLoadData(toLoad, width, height, options);
        }
        return result != null ? result.fetcher : null;
    }

    private File queryForFilePath(Uri uri) throws FileNotFoundException {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            // A null cursor or a cursor with no rows means no media-store entry.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void cleanup() {
        DataFetcher local = delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        DataFetcher local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    /**
     * Always reported as local data, whichever delegate served it.
     */
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
