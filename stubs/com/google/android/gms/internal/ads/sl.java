package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a listener paired with the executor it is called on.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class sl {
    public final Object a;
    public final Ze b;

    public sl(Object listener, Ze executor) {
        this.a = listener;
        this.b = executor;
    }
}
