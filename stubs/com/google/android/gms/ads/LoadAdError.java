package com.google.android.gms.ads;

/** AdMob stand-in: why an ad failed to load (the stand-in's ads never fail). */
public class LoadAdError extends AdError {
}
