package com;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.glide.ConfigObserver;
import base.ActivityHolder;
import com.ralvivik.ConfigRes;
import databinding.ActivityBinding;
import network.ApiClient;
import network.NetworkChecker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import net.idik.lib.cipher.so.CipherClient;

/** The home screen: loads the config, shows the "more apps" pager and the game and quiz cards. */
public class MyAdActivity extends ActivityHolder {
    /** Read by the home's listeners only to load the class. */
    public static int DEFAULT_VALUE;
    public static int FLAG;

    public ActivityBinding binding;
    public final MutableLiveData<ConfigRes> config = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        config.observe(this, new ConfigObserver(this, 1));
        checkNetworkAndLoad();
    }

    /** Loads the config; offline or on failure the observer gets null. */
    public void checkNetworkAndLoad() {
        if (!NetworkChecker.isConnected(this)) {
            config.setValue(null);
            return;
        }
        ApiClient.instance.getValue().getService().getConfig(CipherClient.getAppDataDir() + "/config.json").enqueue(new Callback<ConfigRes>() {
            @Override
            public void onResponse(Call<ConfigRes> call, Response<ConfigRes> response) {
                config.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ConfigRes> call, Throwable t) {
                config.setValue(null);
            }
        });
    }

    public void showUpdateDialog(String packageName) {
        new AlertDialog.Builder(this).setTitle("Update Available").setMessage("Please update the app to continue.").setCancelable(false).setPositiveButton("Update", null).show();
    }
}
