package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory of an ad source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class um {
    public final Object a;

    public um(Object a) {
        this.a = a;
    }

    public static om a(Object module) {
        return new om(module);
    }
}
