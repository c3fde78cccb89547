package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a listener built on a source.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class Am {
    public final mo a;

    public Am(mo a) {
        this.a = a;
    }
}
