package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a holder of a wrapped ad source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class mm {
    public em a;
}
