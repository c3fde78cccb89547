/*
 * Click handler that sends a back press to PremiumActivity; every kind value runs onBackPressed on
 * the activity.
 */
package app.nameinput;

import android.view.View;

import com.main.PremiumActivity;

public final class PremiumBackClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int kind;

    public PremiumBackClickListener(PremiumActivity premiumActivity, int kind) {
        this.kind = kind;
        this.activity = premiumActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.activity.onBackPressed();
                return;
            }
            default: {
                this.activity.onBackPressed();
                return;
            }
        }
    }
}
