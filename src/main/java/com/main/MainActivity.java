/*
 * Home screen that fetches template data and feeds it into a vertical list. When a connection is
 * available, onCreate enqueues a request to the address returned by CipherClient.getTemplateData.
 * Its TemplateDataCallback posts into a MutableLiveData, and a TemplateObserver, registered on
 * that LiveData with the Lottie view, reacts to the result. Without a connection only a toast
 * appears, and the LiveData never gets a value.
 */
package com.main;

import network.ApiClient;
import network.NetworkChecker;
import network.TemplateDataCallback;

import base.ActivityHolder;

import storage.FileUtils;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nameinput.CreateArtClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import app.glide.ActivityClickListener;

import net.idik.lib.cipher.so.CipherClient;

import observer.TemplateObserver;

public class MainActivity extends ActivityHolder {
    public RecyclerView recyclerView;
    public LinearLayout addButtonLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView adViewBanner = findViewById(R.id.adView_banner);
        loadBannerAd(adViewBanner);

        LottieAnimationView lottieAnimationView = findViewById(R.id.animation_view);
        ImageView myArtImageView = findViewById(R.id.back_btn);
        myArtImageView.setOnClickListener(new ActivityClickListener(5, this));
        recyclerView = findViewById(R.id.category_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getClass throws NullPointerException if getValue() returned null, so this line acts as a
        // non-null check on the shared checker.
        NetworkChecker.instance.getValue().getClass();
        // One holder is shared by the callback and the observer. Observing after the request is
        // enqueued still works, because LiveData hands its latest value to an observer once the
        // observer becomes active.
        MutableLiveData liveData = new MutableLiveData();
        if (NetworkChecker.isConnected(FileUtils.getAppContext())) {
            String templateUrl = String.valueOf(CipherClient.getTemplateData());
            ApiClient.instance.getValue().getService().getTemplateData(templateUrl).enqueue(new TemplateDataCallback(liveData, 1));
        } else {
            Toast.makeText(FileUtils.getAppContext(), "Please Check Your Internet", Toast.LENGTH_LONG).show();
        }
        // Tied to this activity's lifecycle, so updates stop reaching the observer once the
        // activity is destroyed.
        liveData.observe(this, new TemplateObserver(this, 2, lottieAnimationView));
        addButtonLayout = findViewById(R.id.ad_view_addBtnArt);
        // The add-art layout starts the creation flow through CreateArtClickListener.
        addButtonLayout.setOnClickListener(new CreateArtClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
