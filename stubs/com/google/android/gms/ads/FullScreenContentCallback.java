package com.google.android.gms.ads;

/** AdMob stand-in: events of a full-screen ad (the stand-in shows it and dismisses it at once). */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
