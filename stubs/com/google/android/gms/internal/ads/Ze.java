package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): an executor service.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public interface Ze extends Executor {
}
