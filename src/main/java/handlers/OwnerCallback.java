/*
 * Sets the photo-letter editor's rewardedAdsFlag to "yes" when the user earns the rewarded ad's
 * reward.
 */
package handlers;

import com.fenbeTro.EditTextActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.display.listeners.AdCallbackHandler;

/** Reward listener of the photo-letter editor's rewarded ad: the save goes without watermark. */
public final class OwnerCallback implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * owner must be an AdCallbackHandler whose target is an EditTextActivity. Any other object
     * fails here with ClassCastException.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((EditTextActivity) ((AdCallbackHandler) owner).target).rewardedAdsFlag = "yes";
    }
}
