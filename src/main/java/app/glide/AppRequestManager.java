/*
 * Extends Glide's RequestManager so that request builders come out as AppRequestBuilder and stored
 * default options are always AppRequestOptions. as() is where builders are created, and asDrawable
 * and asBitmap both depend on it. The load overloads cast whatever the base methods return.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class type) {
        // Every builder type goes through this override, including the Drawable builder from asDrawable().
        return new AppRequestBuilder(this.glide, this, type, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        // This cast succeeds only if super.asBitmap() builds through as().
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        // The base load methods build through asDrawable, which is overridden here to call as(),
        // so this cast holds.
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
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
    public final void setRequestOptions(RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Any other options type is first copied into a new AppRequestOptions. For example, a
            // plain RequestOptions set with override(100, 100) is stored as an AppRequestOptions
            // with the same size.
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }
}
