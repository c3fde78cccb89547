package com.google.android.gms.ads.interstitial;

/** AdMob stand-in: the load callback of an interstitial (see InterstitialAd); loads never fail here. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
