package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * Resolves each GlideUrl through a shared cache so that equal URLs reuse the first instance seen,
 * then builds an HTTP fetcher for it.
 */
public final class CachedUrlLoader implements ModelLoader {
    /**
     * The timeout option read in buildLoadData and handed to HttpUrlFetcher; the key string must
     * stay unchanged for existing option sets to match.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache modelCache;

    @Override
    public final boolean handles(Object model) {
        GlideUrl url = (GlideUrl) model;
        // Always true; a model that is not a GlideUrl fails the cast with ClassCastException.
        return true;
    }

    public CachedUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache cacheHolder = this.modelCache;
        GlideUrl resolvedUrl = url;
        if (cacheHolder != null) {
            // get returns its lookup key to the pool right after the lookup and may reuse it, so the put
            // below obtains a fresh one.
            Object cached = cacheHolder.get(url, 0, 0);
            GlideUrl cachedUrl = (GlideUrl) cached;
            // On a first sighting the url is stored as its own cached value; later equal urls
            // resolve to that instance.
            if (cachedUrl == null) {
                cacheHolder.put(url, 0, 0, url);
            } else {
                resolvedUrl = cachedUrl;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(resolvedUrl, new HttpUrlFetcher(resolvedUrl, timeout));
    }
}
