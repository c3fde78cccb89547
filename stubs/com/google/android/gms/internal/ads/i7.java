package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): the ad format enum.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public enum i7 {
    REWARDED_INTERSTITIAL,
    REWARD_BASED_VIDEO_AD
}
