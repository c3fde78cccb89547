package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a source paired with its executor.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class mo {
    public final po a;
    public final Ze b;

    public mo(po source, Ze executor) {
        this.a = source;
        this.b = executor;
    }
}
