package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** AdMob stand-in: the user watched a rewarded ad to its end. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
