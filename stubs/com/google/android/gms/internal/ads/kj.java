package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory of an ad source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class kj {
    public final Object a;

    public kj(Object a) {
        this.a = a;
    }

    public static lw a(Object module) {
        return new lw();
    }
}
