package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory of the ad request.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class Tj {
    public final Request a;

    public Tj(Request a) {
        this.a = a;
    }

    public Request a() {
        return a;
    }

    /** The ad request. */
    public static class Request {
        public final Options o;

        public Request(Options o) {
            this.o = o;
        }
    }

    /** The request's options; y is the ad type (3 = rewarded interstitial). */
    public static class Options {
        public final int y;

        public Options(int y) {
            this.y = y;
        }
    }
}
