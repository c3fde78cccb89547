package com.google.android.gms.ads;

/** AdMob stand-in: why an ad failed to load (the stand-in's ads never fail). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
