/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with a banner ad and a
 * back image. onCreate removes the title bar, loads the banner and gives the back image an
 * ActivityClickListener with 6. It then enables zoom and JavaScript and installs AppWebViewClient
 * before loading the asset URL.
 */
package com.main;

import base.ActivityHolder;

import web.AppWebViewClient;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import app.glide.ActivityClickListener;

public class WebActivity extends ActivityHolder {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; calling it afterwards throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.web_activity);

        AdView adViewBanner = findViewById(R.id.adView_banner);
        loadBannerAd(adViewBanner);

        webView = findViewById(R.id.web_view);
        ImageView backImage = findViewById(R.id.back_image);

        backImage.setOnClickListener(new ActivityClickListener(6, this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new AppWebViewClient(this));
        webView.loadUrl("file:///android_asset/privacy_policy.html");

    }
}
