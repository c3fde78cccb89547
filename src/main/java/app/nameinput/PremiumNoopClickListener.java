package app.nameinput;

import android.view.View;

import com.main.PremiumActivity;

/**
 * Every kind consumes the click with no effect. Attaching it still makes the view clickable.
 */
public final class PremiumNoopClickListener implements View.OnClickListener {
    public final int kind;

    public PremiumNoopClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int noValue = PremiumActivity.NO_VALUE;
                return;
            }
            case 1: {
                int noValue = PremiumActivity.NO_VALUE;
                return;
            }
            case 2: {
                int noValue = PremiumActivity.NO_VALUE;
                return;
            }
            default: {
                int noValue = PremiumActivity.NO_VALUE;
                return;
            }
        }
    }
}
