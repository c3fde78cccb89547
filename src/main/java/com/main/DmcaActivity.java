/*
 * Shows a remote page in an embedded WebView, together with a banner ad and a back button.
 * onCreate binds the views, loads the banner through the inherited loadBannerAd and gives the back
 * button an ActivityClickListener with 4. It then turns on zoom and JavaScript, installs
 * AppWebViewClient and loads the page.
 */
package com.main;

import base.ActivityHolder;

import web.AppWebViewClient;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import app.glide.ActivityClickListener;

public class DmcaActivity extends ActivityHolder {
    public ImageView backButton;
    public WebView webView;
    public LottieAnimationView loadingAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmca_activity);

        backButton = findViewById(R.id.back_btn);
        webView = findViewById(R.id.webview);
        loadingAnimation = findViewById(R.id.animation_view);

        AdView adViewBanner = findViewById(R.id.adView_banner);
        loadBannerAd(adViewBanner);

        backButton.setOnClickListener(new ActivityClickListener(4, this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // The client is installed before loadUrl, so even the first navigation goes through
        // AppWebViewClient and not the WebView's default handling.
        webView.setWebViewClient(new AppWebViewClient(this));
        webView.loadUrl("http://publisher.example/dmca.html");

    }
}
