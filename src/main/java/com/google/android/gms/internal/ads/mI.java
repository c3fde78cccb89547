package com.google.android.gms.internal.ads;

import android.view.View;

import textsticker.ScaleTracker;

/**
 * The app's two-finger gesture listener base (merged by the shrinker into this package):
 * l = a step of the gesture on the view, m = the gesture begins.
 */
public abstract class mI {
    public abstract void l(View view, ScaleTracker tracker);

    public abstract void m(ScaleTracker tracker);
}
