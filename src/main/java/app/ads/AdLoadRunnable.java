package app.ads;

import adrequest.ActionCallback;

import android.content.Context;

import com.google.android.gms.internal.ads.S6;
import com.google.android.gms.internal.ads.Wo;
import com.google.android.gms.internal.ads.od;

public final class AdLoadRunnable implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final ActionCallback adConfig;
    public final int adType;
    public final Wo callback;

    public AdLoadRunnable(Context context, String adUnitId, ActionCallback adConfig, Wo wo) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
        // adType is always 1, because no constructor takes it as a parameter.
        this.adType = 1;
        this.callback = wo;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int adType = this.adType;
        String adUnitId = this.adUnitId;
        ActionCallback adConfig = this.adConfig;
        Wo wo = this.callback;
        // An IllegalStateException from the load is caught, so run() returns normally; it is
        // handed to od with the label "AppOpenAd.load". Other exceptions propagate.
        try {
            new S6(context, adUnitId, adConfig.request, adType, wo).a();
        } catch (IllegalStateException e) {
            od.a(context).d("AppOpenAd.load", e);
        }
    }
}
