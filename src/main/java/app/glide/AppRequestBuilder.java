/*
 * Subclasses Glide's RequestBuilder so that every chained option call and load call returns this
 * subclass type. Each override calls the base method and casts its result to AppRequestBuilder, so
 * the casts depend on the base returning this instance or a copy of the same class. Instances come
 * from AppRequestManager.as, so builders made through that manager go through these overrides.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestBuilder extends RequestBuilder {

    @Override
    public final BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        // The copy is cast as well, so a clone can be chained in the same way as the original.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        // Each load overload stores its model on this builder and returns it cast to this type for
        // further chaining.
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    /**
     * load(Object) and load(String) reach the private loadGeneric through super, like the other load overloads.
     */
    @Override
    public final RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String path) {
        return (AppRequestBuilder) super.load(path);
    }

    @Override
    public final RequestBuilder transition(TransitionOptions options) {
        // The transition options apply to this builder, and the cast keeps the chain typed as
        // AppRequestBuilder.
        return (AppRequestBuilder) super.transition(options);
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy value) {
        // Stores value under DownsampleStrategy.OPTION through set rather than calling super.downsample.
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, value);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Locks and returns this rather than super's result.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // The target width and height are stored on this builder, and the same builder is returned
        // for chaining.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // downsample above depends on this override to come back as the subclass type.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    /**
     * The constructor only forwards its arguments to the base class. The transcode class decides
     * what the request produces, such as Bitmap or Drawable.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
