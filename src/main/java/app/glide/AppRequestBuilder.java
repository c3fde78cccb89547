package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import f1.o_2;

import m1.p_2;

/**
 * The overrides only narrow the return type by casting super results. Each cast requires the super
 * call to return an AppRequestBuilder.
 */
public final class AppRequestBuilder extends RequestBuilder {

    @Override
    public final s1.a_2 C() {
        return (AppRequestBuilder) super.C();
    }

    @Override
    public final RequestBuilder D() {
        return (AppRequestBuilder) super.D();
    }

    @Override
    public final RequestBuilder E_4(s1.a_2 options) {
        return (AppRequestBuilder) super.E_4(options);
    }

    @Override
    public final RequestBuilder H_3() {
        return (AppRequestBuilder) super.H_3();
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    /**
     * M and load(String) go through P rather than super, unlike the other load overloads.
     */
    @Override
    public final RequestBuilder M(c1.a_2 model) {
        return (AppRequestBuilder) P(model);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String path) {
        return (AppRequestBuilder) P(path);
    }

    @Override
    public final RequestBuilder Q(n1.c_2 options) {
        return (AppRequestBuilder) super.Q(options);
    }

    @Override
    public final s1.a_2 a(s1.a_2 options) {
        // a(options) delegates to E_4, so both apply options the same way.
        return (AppRequestBuilder) super.E_4(options);
    }

    @Override
    public final Object clone() {
        // clone() and d_3() both delegate to H_3.
        return (AppRequestBuilder) super.H_3();
    }

    @Override
    public final s1.a_2 d_3() {
        return (AppRequestBuilder) super.H_3();
    }

    @Override
    public final s1.a_2 f(Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final s1.a_2 g(o_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    public final s1.a_2 h(m1.o_2 value) {
        // Stores value under p_2.f through v rather than calling super.h.
        return (AppRequestBuilder) v(p_2.f, value);
    }

    @Override
    public final s1.a_2 k() {
        // Sets R and returns this with no super call.
        this.R = true;
        return this;
    }

    @Override
    public final s1.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final s1.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final s1.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final s1.a_2 q(int width, int height) {
        return (AppRequestBuilder) super.q(width, height);
    }

    @Override
    public final s1.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final s1.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public final s1.a_2 v(d1.h_2 option, Object value) {
        return (AppRequestBuilder) super.v(option, value);
    }

    @Override
    public final s1.a_2 w(d1.f_2 key) {
        return (AppRequestBuilder) super.w(key);
    }

    @Override
    public final s1.a_2 y() {
        return (AppRequestBuilder) super.y();
    }

    @Override
    public final s1.a_2 z(Resources.Theme theme) {
        return (AppRequestBuilder) super.z(theme);
    }

    /**
     * AppRequestManager.as creates these, passing itself as requestManager.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
