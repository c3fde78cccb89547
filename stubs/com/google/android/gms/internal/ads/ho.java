package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a listener that a factory wraps with its executor.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class ho {
}
