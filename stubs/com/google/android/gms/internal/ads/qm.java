package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a listener built on an ad source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class qm {
    public final lw a;

    public qm(lw a) {
        this.a = a;
    }
}
