package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import options.h_2;
import options.i_2;

import app.cache.BoundedCache;
import app.model.CacheKey;
import app.model.DataLoader;
import app.model.ErrorHandler;
import app.model.ImageUrl;
import app.model.LoadRequest;

import java.util.ArrayDeque;

/**
 * Resolves each ImageUrl through a shared cache so that equal URLs reuse the first instance seen,
 * then builds an HTTP fetcher for it.
 */
public final class CachedUrlLoader implements DataLoader {
    /**
     * The timeout option read in buildLoadData and handed to HttpUrlFetcher; the key string must
     * stay unchanged for existing option sets to match.
     */
    public static final h_2 TIMEOUT = h_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ErrorHandler modelCache;

    @Override
    public final boolean handles(Object obj) {
        ImageUrl url = (ImageUrl) obj;
        // Always true; a model that is not an ImageUrl fails the cast with ClassCastException.
        return true;
    }

    public CachedUrlLoader(ErrorHandler errorHandler) {
        this.modelCache = errorHandler;
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int width, int height, i_2 options) {
        ImageUrl url = (ImageUrl) obj;
        ErrorHandler cacheHolder = this.modelCache;
        ImageUrl resolvedUrl = url;
        if (cacheHolder != null) {
            // This key goes back to the pool right after the lookup and may be reused, so the put
            // below obtains a fresh one.
            CacheKey obtain = CacheKey.obtain(url);
            BoundedCache cache = (BoundedCache) cacheHolder.value;
            Object cached = cache.get(obtain);
            // Return the lookup key to the shared pool
            ArrayDeque arrayDeque = CacheKey.pool;
            synchronized (arrayDeque) {
                arrayDeque.offer(obtain);
            }
            ImageUrl url3 = (ImageUrl) cached;
            // On a first sighting the url is stored as its own cached value; later equal urls
            // resolve to that instance.
            if (url3 == null) {
                cache.put(CacheKey.obtain(url), url);
            } else {
                resolvedUrl = url3;
            }
        }
        int timeout = (Integer) options.c(TIMEOUT);
        return new LoadRequest(resolvedUrl, new HttpUrlFetcher(resolvedUrl, timeout));
    }
}
