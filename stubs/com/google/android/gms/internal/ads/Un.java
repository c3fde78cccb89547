package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a listener built on an event source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class Un {
    public final pg a;

    public Un(pg a) {
        this.a = a;
    }
}
