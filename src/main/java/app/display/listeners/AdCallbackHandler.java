/*
 * Handles a rewarded ad load for one of two screens, chosen by kind: 0 means target is a
 * DisplayActivity, and any other value means an EditTextActivity. On success it closes that
 * screen's loading dialog, sets a full-screen callback tagged 1 or 2, and shows the ad with a
 * reward callback. On failure it asks the same screen to load an ad again. target and kind are
 * fixed at construction and must agree, because every path casts target to the type that kind
 * implies.
 */
package app.display.listeners;

import base.ActivityHolder;
import callbacks.ShowCallback;
import com.google.android.gms.ads.LoadAdError;
import handlers.OwnerCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.main.all.DisplayActivity;
import com.fenbeTro.EditTextActivity;

public final class AdCallbackHandler extends RewardedAdLoadCallback {
    /**
     * This is the screen that requested the ad. It is cast according to kind, so a mismatched pair
     * throws ClassCastException.
     */
    public final ActivityHolder target;
    // 0: DisplayActivity, otherwise EditTextActivity
    public final int kind;

    @Override
    public final void onAdLoaded(final RewardedAd rewardedAd) {
        // Both cases do the same thing, because showRewardedAd branches on kind itself.
        switch (kind) {
            case 0: {
                this.showRewardedAd(rewardedAd);
                break;
            }
            default:
                this.showRewardedAd(rewardedAd);
                break;
        }
    }

    public AdCallbackHandler(final ActivityHolder activity, final int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public final void showRewardedAd(final RewardedAd rewardedAd) {

        // The dialog is dismissed only when it exists and is showing, so a dialog that was never
        // created or is already closed is left alone.
        if (kind != 0) {
            final EditTextActivity editTextActivity = (EditTextActivity) this.target;
            if (editTextActivity.progressDialog != null && editTextActivity.progressDialog.isShowing()) {
                editTextActivity.progressDialog.dismiss();
            }
            // The callback is set before show, so ShowCallback receives the ad's full-screen
            // events from the first one on.
            rewardedAd.setFullScreenContentCallback(new ShowCallback(this, 2));
            rewardedAd.show((EditTextActivity) this.target, new OwnerCallback(14, this));
            return;
        } else {
            final DisplayActivity displayActivity = (DisplayActivity) this.target;
            if (displayActivity.adLoadingDialog != null && displayActivity.adLoadingDialog.isShowing()) {
                displayActivity.adLoadingDialog.dismiss();
            }
            rewardedAd.setFullScreenContentCallback(new ShowCallback(this, 1));
            rewardedAd.show(displayActivity, new EditorCallbacks(12, this));
            return;
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // A failed load goes back to the owning screen's loadRewardedAd. The LoadAdError itself is
        // not inspected.
        if (kind != 0) {
            final EditTextActivity editTextActivity = (EditTextActivity) this.target;
            editTextActivity.loadRewardedAd();
            return;
        }
        else {
            final DisplayActivity displayActivity = (DisplayActivity) this.target;
            displayActivity.loadRewardedAd();
            return;
        }
    }
}
