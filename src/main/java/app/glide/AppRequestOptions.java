package app.glide;

import android.content.res.Resources;

import f1.o_2;

import m1.p_2;

/**
 * Each override casts the super result to this class. The casts hold only while super returns an
 * AppRequestOptions.
 */
public final class AppRequestOptions extends s1.e_2 {

    @Override
    public final s1.a_2 C() {
        return (AppRequestOptions) super.C();
    }

    /**
     * This is a non-override alias of a(options). AppRequestManager.v uses it to copy foreign
     * options into a new instance.
     */
    public final AppRequestOptions applyOptions(s1.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final s1.a_2 a(s1.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final s1.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone() goes through d_3(), so both return the same kind of copy.
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final s1.a_2 d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final s1.a_2 f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public final s1.a_2 g(o_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public final s1.a_2 h(m1.o_2 value) {
        // Stores value under option p_2.f through v instead of calling super.h.
        return (AppRequestOptions) v(p_2.f, value);
    }

    @Override
    public final s1.a_2 k() {
        // Sets R and returns this without calling super.
        this.R = true;
        return this;
    }

    @Override
    public final s1.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final s1.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final s1.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final s1.a_2 q(int width, int height) {
        return (AppRequestOptions) super.q(width, height);
    }

    @Override
    public final s1.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final s1.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final s1.a_2 v(d1.h_2 option, Object value) {
        return (AppRequestOptions) super.v(option, value);
    }

    @Override
    public final s1.a_2 w(d1.f_2 key) {
        return (AppRequestOptions) super.w(key);
    }

    @Override
    public final s1.a_2 y() {
        return (AppRequestOptions) super.y();
    }

    @Override
    public final s1.a_2 z(Resources.Theme theme) {
        return (AppRequestOptions) super.z(theme);
    }
}
