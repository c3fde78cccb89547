package app.display.listeners;

import base.ActivityHolder;
import callbacks.ShowCallback;
import com.google.android.gms.ads.LoadAdError;
import handlers.OwnerCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.main.all.DisplayActivity;
import com.fenbeTro.EditTextActivity;

/**
 * One callback serves two screens. kind decides which activity target is cast to.
 */
public final class AdCallbackHandler extends RewardedAdLoadCallback {
    public final ActivityHolder target;
    // 0: DisplayActivity, otherwise EditTextActivity
    public final int kind;

    @Override
    public final void onAdLoaded(final RewardedAd o) {
        // Both cases do the same thing, because showInterstitial branches on kind itself.
        switch (kind) {
            case 0: {
                this.showInterstitial(o);
                break;
            }
            default:
                this.showInterstitial(o);
                break;
        }
    }

    /**
     * target must match kind, or the casts below throw ClassCastException.
     */
    public AdCallbackHandler(final ActivityHolder imdParent, final int imdValue) {
        this.kind = imdValue;
        this.target = imdParent;
    }

    public final void showInterstitial(final RewardedAd interstitialAd) {
        final int imdValue = kind;

        // A showing progress dialog is dismissed before the ad appears over the screen.
        if (imdValue != 0) {
            final EditTextActivity editTextActivity = (EditTextActivity) this.target;
            if (editTextActivity.progressDialog != null && editTextActivity.progressDialog.isShowing()) {
                editTextActivity.progressDialog.dismiss();
            }
            // ShowCallback tags 2 and 1 keep the edit and display screens apart.
            interstitialAd.setFullScreenContentCallback(new ShowCallback(this, 2));
            interstitialAd.show((EditTextActivity) this.target, new OwnerCallback(14, this));
            return;
        } else {
            final DisplayActivity displayActivity = (DisplayActivity) this.target;
            if (displayActivity.exitDialog != null && displayActivity.exitDialog.isShowing()) {
                displayActivity.exitDialog.dismiss();
            }
            interstitialAd.setFullScreenContentCallback(new ShowCallback(this, 1));
            interstitialAd.show(displayActivity, new EditorCallbacks(12, this));
            return;
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        final int imdValue = kind;
        if (imdValue != 0) {
            final EditTextActivity editTextActivity = (EditTextActivity) this.target;
            editTextActivity.getClass();
            editTextActivity.loadRewardedAd();
            return;
        }
        else {
            final DisplayActivity displayActivity = (DisplayActivity) this.target;
            displayActivity.getClass();
            displayActivity.loadRewardedAd();
            return;
        }
    }
}
