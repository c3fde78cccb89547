/*
 * Click listener that does nothing: every kind value returns at once. Attaching it still makes the
 * view clickable.
 */
package app.nameinput;

import android.view.View;

public final class PremiumNoopClickListener implements View.OnClickListener {
    public final int kind;

    public PremiumNoopClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
