package app.glide;

import kotlin.jvm.internal.Intrinsics;
import adapter.BaseColorAdapter;
import adapter.RecentColorAdapter;

import allapps.AllAppsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.MyAdActivity;
import com.belrovio.network.pojo.AllAppsPojo;

/**
 * One listener serves three uses, chosen by action. 0 and 1 are handled below, and any other value
 * opens a store listing.
 */
public final class AdClickHandler implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object extra;

    public AdClickHandler(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object extra = this.extra;
        Object target = this.target;
        switch (action) {
            case 0:
                // target must be the Dialog and extra the MyAdActivity.
                MyAdActivity.exitAfterDismiss((Dialog) target, (MyAdActivity) extra);
                return;
            case 1:
                BaseColorAdapter colorAdapter = (RecentColorAdapter) target;
                View.OnClickListener onClickListener = (View.OnClickListener) extra;
                int[] attrs = RecentColorAdapter.ATTRS;
                colorAdapter.getClass();
                // Runs the wrapped listener before dispatch(1).
                onClickListener.onClick(view);
                colorAdapter.dispatch(1);
                return;
            default:
                AllAppsAdapter appsAdapter = (AllAppsAdapter) target;
                AllAppsPojo allAppsPojo = (AllAppsPojo) extra;
                Intrinsics.checkNotNullParameter(appsAdapter, "this$0");
                Context context = appsAdapter.context;
                Intrinsics.checkNotNullParameter(allAppsPojo, "$pojo");
                try {
                    // The market: link is tried first. If starting it throws, the https listing is
                    // opened instead, and a failure there propagates.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + allAppsPojo.getId() + "&referrer=utm_source%3Dinhouse")));
                    return;
                } catch (Exception e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + allAppsPojo.getId() + "&referrer=utm_source%3Dinhouse")));
                    return;
                }
        }
    }
}
