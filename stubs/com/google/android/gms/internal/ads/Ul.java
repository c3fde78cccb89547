package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory of the ad request configuration.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class Ul {
    public final Holder a;

    public Ul(Holder a) {
        this.a = a;
    }

    /** The module that holds the configuration. */
    public static class Holder {
        public final sm a;

        public Holder(sm a) {
            this.a = a;
        }
    }
}
