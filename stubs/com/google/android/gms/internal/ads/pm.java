package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a source whose g() gives what a factory provides.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class pm {
    public final Object a;

    public pm(Object a) {
        this.a = a;
    }

    public Object g() {
        return a;
    }
}
