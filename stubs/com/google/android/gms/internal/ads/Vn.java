package com.google.android.gms.internal.ads;

import javax.inject.Provider;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory that reads another provider.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class Vn {
    public final Provider a;

    public Vn(Provider a) {
        this.a = a;
    }
}
