package com.google.android.gms.ads.rewarded;

/** AdMob stand-in: the reward of a rewarded ad. */
public interface RewardItem {
    int getAmount();

    String getType();
}
