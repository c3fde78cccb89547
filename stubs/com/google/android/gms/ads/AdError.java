package com.google.android.gms.ads;

/** AdMob stand-in: an ad error (the stand-in's ads never fail; only the type is used). */
public class AdError {
}
