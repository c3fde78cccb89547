package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a listener built on a source and a map.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class do_ {
    public final g7 a;
    public final Map b;

    public do_(g7 a, Map b) {
        this.a = a;
        this.b = b;
    }
}
