package web;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.main.DmcaActivity;

/**
 * Keeps the pages of the web screens inside their WebView; on the DMCA screen it hides the loading
 * animation once the page has loaded.
 */
public final class AppWebViewClient extends WebViewClient {
    public final Activity activity;

    public AppWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity instanceof DmcaActivity) {
            ((DmcaActivity) activity).loadingAnimation.setVisibility(View.GONE);
        }
    }
}
