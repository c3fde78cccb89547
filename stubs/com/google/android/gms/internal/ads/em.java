package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a wrapper of an ad source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class em {
    public final om a;

    public em(om a) {
        this.a = a;
    }
}
