package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): the holder of the client feature flags.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class z8 {
    public static final s8 K4 = new s8();

    private z8() {
    }
}
