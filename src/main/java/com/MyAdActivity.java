/*
 * Builds the home screen from its binding and sends each of the seven buttons to a
 * MenuClickHandler with its own index. config is observed by a ConfigObserver and filled by
 * checkNetworkAndLoad, which posts null when offline or when the request fails. onCreate also
 * enqueues a daily ReminderWorker. Back opens an exit dialog that lists the other apps from a JSON
 * config kept in prefs. A static helper closes that dialog and finishes the activity.
 */
package com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import allapps.AllAppsAdapter;
import app.adapter.DismissDialogClickListener;
import app.glide.AdClickHandler;
import app.glide.ConfigObserver;
import app.glide.DialogCancelListener;
import app.glide.DialogClickListener;
import app.glide.LinkClickListener;
import app.glide.MenuClickHandler;
import base.ActivityHolder;
import com.google.gson.Gson;
import com.main.R;
import com.main.localnotification.ReminderWorker;
import com.ralvivik.ConfigRes;
import databinding.ActivityBinding;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import net.idik.lib.cipher.so.CipherClient;
import network.ApiClient;
import network.NetworkChecker;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home screen: loads the config, shows the "more apps" pager and the game and quiz cards. */
public class MyAdActivity extends ActivityHolder {
    public ActivityBinding binding;
    /**
     * Holds the fetched config; null means offline, a failed request or a response with no body.
     */
    public final MutableLiveData<ConfigRes> config = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The index, 0 to 6, tells MenuClickHandler which home action each view starts.
        binding.gameImage.setOnClickListener(new MenuClickHandler(this, 0));
        binding.quizImage.setOnClickListener(new MenuClickHandler(this, 1));
        binding.nameButton.setOnClickListener(new MenuClickHandler(this, 2));
        binding.sandButton.setOnClickListener(new MenuClickHandler(this, 3));
        binding.templatesButton.setOnClickListener(new MenuClickHandler(this, 4));
        binding.creationsButton.setOnClickListener(new MenuClickHandler(this, 5));
        binding.menuButton.setOnClickListener(new MenuClickHandler(this, 6));
        // Observed with this activity as lifecycle owner, so the observer gets values only while
        // the screen is active.
        config.observe(this, new ConfigObserver(this, 1));
        checkNetworkAndLoad();
        // the daily reminder notification; an existing schedule is kept
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("reminder", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ReminderWorker.class, 1, TimeUnit.DAYS).build());
    }

    /** Loads the config; offline or on failure the observer gets null. */
    public void checkNetworkAndLoad() {
        // Offline, no request is made and the observer gets null at once.
        if (!NetworkChecker.isConnected(this)) {
            config.setValue(null);
            return;
        }
        // Retrofit's enqueue on Android runs these callbacks on the main thread, which setValue
        // requires.
        ApiClient.instance.getValue().getService().getConfig(CipherClient.getAppDataDir() + "/config.json").enqueue(new Callback<ConfigRes>() {
            @Override
            public void onResponse(Call<ConfigRes> call, Response<ConfigRes> response) {
                // body() is null for non-2xx responses, so those also reach the observer as null.
                config.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ConfigRes> call, Throwable t) {
                config.setValue(null);
            }
        });
    }

    /** Asks for the storage permissions that were denied for good: opens the app's settings page. */
    public static void showPermissionDialog(MyAdActivity activity) {
        // The positive button hands off to DialogClickListener with code 1; the negative one to
        // DialogCancelListener with code 0.
        new AlertDialog.Builder(activity).setTitle("Need Permissions").setMessage("This app needs permission to use this feature. You can grant them in app settings.").setPositiveButton("GOTO SETTINGS", new DialogClickListener(activity, 1)).setNegativeButton("Cancel", new DialogCancelListener(0)).show();
    }

    /** Back on the home asks before leaving, and shows the config's other apps. */
    @Override
    public void onBackPressed() {
        // A new exit dialog is built on each back press.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_home_exit);
        // The stored list defaults to an empty string, and Gson returns null for empty input. The
        // adapter below then falls back to an empty list.
        ConfigRes configRes = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
        RecyclerView apps = dialog.findViewById(R.id.all_apps_list);
        apps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        apps.setAdapter(new AllAppsAdapter(this, configRes != null && configRes.getAds() != null ? configRes.getAds() : new ArrayList<>()));
        // "Yes" goes through AdClickHandler with code 0, while "no" only dismisses.
        dialog.findViewById(R.id.exit_yes).setOnClickListener(new AdClickHandler(dialog, 0, this));
        dialog.findViewById(R.id.exit_no).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /** The exit dialog's "yes": closes the dialog and leaves the app. */
    public static void exitAfterDismiss(Dialog dialog, MyAdActivity activity) {
        // The dialog is dismissed before finishing, so its window is not left attached to a
        // finished activity.
        dialog.dismiss();
        activity.finish();
    }

    public void showUpdateDialog(String packageName) {
        // The dialog cannot be cancelled, so Update, which opens the link for the given package
        // name, is the only way out.
        new AlertDialog.Builder(this).setTitle("Update Available").setMessage("Please update the app to continue.").setCancelable(false).setPositiveButton("Update", new LinkClickListener(this, packageName, 0)).show();
    }
}
