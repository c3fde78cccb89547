package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory that reads another factory.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class fm {
    public final Object a;

    public fm(Object a) {
        this.a = a;
    }
}
