package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** AdMob stand-in: load callback of a rewarded ad. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
