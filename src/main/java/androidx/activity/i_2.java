package androidx.activity;

import com.fenbeTro.EditTextActivity;
import com.google.android.gms.internal.ads.mI;

/**
 * The photo editor's return from the letter screen (the app's Runnable, kept under the name the
 * shrinker gave it): once the canvas is laid out, the finished letter collage becomes a sticker.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final EditTextActivity activity;

    public i_2(int kind, EditTextActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.addStickerImage(mI.F);
    }
}
