package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory of the SDK version information.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class ch {
    public final T1.a_2 b;

    public ch(T1.a_2 b) {
        this.b = b;
    }

    public T1.a_2 a() {
        return b;
    }
}
