package com.google.android.gms.ads;

/** AdMob stand-in (no ad service can be reached): an ad request carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
