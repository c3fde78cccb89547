package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): an ad request configuration.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class sm {
    /** The banner size, or null when the ad is no banner. */
    public Object d;
}
