/*
 * Subclasses Glide's RequestOptions so that chained setters return AppRequestOptions instead of
 * the base type. Every override calls the base method and casts the result, which depends on the
 * base returning this instance or a copy of the same class. AppRequestManager.setRequestOptions
 * turns options of any other type into this type through applyOptions.
 */
package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends RequestOptions {

    @Override
    public final RequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * This is a non-override alias of apply(options). AppRequestManager.v uses it to copy foreign
     * options into a new instance.
     */
    public final AppRequestOptions applyOptions(BaseRequestOptions options) {
        // The declared return type is AppRequestOptions, so a caller gets the subclass back
        // without a cast of its own.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions autoClone() {
        // Once autoClone is set, a later change to a locked instance is made on a copy instead of
        // being rejected.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy value) {
        // Stores value under option DownsampleStrategy.OPTION through set instead of calling super.downsample.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, value);
    }

    @Override
    public final RequestOptions lock() {
        // Locks and returns this rather than super's result.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final RequestOptions override(int width, int height) {
        // The target size is stored on this options object, and the cast keeps the chain typed as
        // the subclass.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final RequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final RequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        // downsample above and any chained set call both return through this cast.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final RequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }
}
