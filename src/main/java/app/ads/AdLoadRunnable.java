/*
 * Packages one app-open ad load as a Runnable so it can be posted to a thread or executor. The
 * constructor captures the context, ad unit id, request and load callback, and run() hands them to
 * AppOpenAd.load, whose result reaches that callback.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdLoadRunnable implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdRequest adConfig;
    public final int adType;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AdLoadRunnable(Context context, String adUnitId, AdRequest adConfig, AppOpenAd.AppOpenAdLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
        // The type value is not a constructor parameter, so every instance loads with 1.
        this.adType = 1;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int adType = this.adType;
        String adUnitId = this.adUnitId;
        AdRequest adConfig = this.adConfig;
        AppOpenAd.AppOpenAdLoadCallback loadCallback = this.callback;
        // An IllegalStateException from the load is caught, so run() returns normally; it is
        // logged with the label "AppOpenAd.load". Other exceptions propagate.
        try {
            // The fields are final, so running the same instance again sends a new request with
            // the values it was built with.
            AppOpenAd.load(context, adUnitId, adConfig, adType, loadCallback);
        } catch (IllegalStateException e) {
            Log.e("AppOpenAd.load", "load failed", e);
        }
    }
}
