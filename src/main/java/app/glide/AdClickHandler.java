/*
 * Routes a click to one of several actions chosen by an int code, and target and extra hold
 * different types for each code. Code 0 dismisses a dialog through MyAdActivity, code 1 runs a
 * wrapped listener and then dismisses a Snackbar, and the remaining codes open an app's store page
 * from a Context or from an adapter's context. Each case casts its objects, so a pair of the wrong
 * types throws ClassCastException.
 */
package app.glide;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import allapps.AllAppsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.MyAdActivity;
import com.belrovio.network.pojo.AllAppsPojo;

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
        // Any code other than 0, 1 and 3, including 2, takes the adapter branch.
        switch (action) {
            case 0:
                MyAdActivity.exitAfterDismiss((Dialog) target, (MyAdActivity) extra);
                return;
            case 1:
                BaseTransientBottomBar snackbar = (Snackbar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) extra;
                // Throws NullPointerException on a null target, before the wrapped listener runs.
                snackbar.getClass();
                // Runs the wrapped listener before the bar is dismissed.
                onClickListener.onClick(view);
                snackbar.dismiss();
                return;
            case 3:
                // An app of the home's pager: target is the pager's Context.
                openStore((Context) target, (AllAppsPojo) extra);
                return;
            default:
                AllAppsAdapter appsAdapter = (AllAppsAdapter) target;
                AllAppsPojo allAppsPojo = (AllAppsPojo) extra;
                Context context = appsAdapter.context;
                openStore(context, allAppsPojo);
                return;
        }
    }

    /**
     * Tries the store app's scheme first. Any exception, such as no app handling that scheme,
     * falls back to the web page with the same id and referrer, and that second call is not
     * caught.
     */
    private static void openStore(Context context, AllAppsPojo allAppsPojo) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + allAppsPojo.getId() + "&referrer=utm_source%3Dinhouse")));
        } catch (Exception e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + allAppsPojo.getId() + "&referrer=utm_source%3Dinhouse")));
        }
    }
}
