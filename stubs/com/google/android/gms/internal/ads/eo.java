package com.google.android.gms.internal.ads;

import javax.inject.Provider;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): a factory that reads a provider and a map provider.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class eo {
    public final Provider a;
    public final Object b;

    public eo(Provider a, Object b) {
        this.a = a;
        this.b = b;
    }
}
