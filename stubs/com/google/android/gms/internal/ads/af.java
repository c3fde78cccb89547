package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): the holder of its static executors (here all run the task at once).
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class af {
    /** The background executor. */
    public static final Ze a = Runnable::run;
    /** The executor for events. */
    public static final Ze f = Runnable::run;
    /** The executor for listeners. */
    public static final Ze g = Runnable::run;

    private af() {
    }
}
