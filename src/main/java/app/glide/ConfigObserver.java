/*
 * Reacts to a newly loaded ConfigRes for the activity that owns it, and also acts as a Dexter
 * error listener and a popup-menu click listener. onChanged first hides the loading view. A null
 * config leads to a retry dialog, and a version above 27 leads to an update prompt. Any other
 * config is cached and used to fill the home screen. The JSON cached under KEY_ALL_APPS is shared
 * state: it is read to compare section sizes before it is overwritten, then read back to pick the
 * game and quiz images, so that order of steps matters. Every view is reached through
 * activity.binding, which must already be set.
 */
package app.glide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;

import com.MyAdActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belrovio.network.pojo.AllAppsPojo;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ralvivik.ConfigRes;
import com.main.DmcaActivity;
import com.main.R;
import com.main.WebActivity;

import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Observes the loaded config and also handles Dexter permission errors. The mode is read only in
 * onError, where every mode shows the same toast. Mode 1 serves the home popup menu.
 */
public final class ConfigObserver implements PermissionRequestErrorListener, Observer, PopupMenu.OnMenuItemClickListener {
    public final int mode;
    /**
     * Activity whose binding, package manager and dialogs each callback uses; it is also the
     * context for Glide and for every Intent started here.
     */
    public final MyAdActivity activity;

    public ConfigObserver(MyAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Observer callback. The value is cast to ConfigRes, so any other type throws
     * ClassCastException. A null value is allowed and leads to the retry dialog at the end.
     */
    @Override
    public final void onChanged(Object object) {

        ConfigRes configRes = (ConfigRes) object;
        MyAdActivity myAdActivity = activity;
        databinding.ActivityBinding activityBinding = myAdActivity.binding;
        // A null binding throws Kotlin's UninitializedPropertyAccessException for "binding" rather
        // than returning quietly; every later binding check follows the same pattern.
        if (activityBinding != null) {
            ((LottieAnimationView) activityBinding.loadingView).setVisibility(View.GONE);

            if (configRes != null) {
                // A version above 27 only calls showUpdateDialog. Nothing is cached and the pager
                // and images are not filled in that case.
                if (configRes.getVersion() > 27) {
                    myAdActivity.showUpdateDialog(configRes.getPackageName());
                } else {
                    // flag every section whose item count differs from the stored config
                    try {
                        // No cached config, as on a first load or after prefs are cleared, so
                        // every section is marked as new.
                        if (PrefsHelper.getString("KEY_ALL_APPS", "").length() == 0) {
                            PrefsHelper.putBoolean("KEY_DOT_BACKGROUND", true);
                            PrefsHelper.putBoolean("KEY_DOT_FRAME", true);
                            PrefsHelper.putBoolean("KEY_DOT_STICKER", true);
                            PrefsHelper.putBoolean("KEY_DOT_FONT", true);
                            PrefsHelper.putBoolean("KEY_DOT_PATTERN", true);
                        } else {
                            // The previous config is parsed before the new one replaces it further
                            // down. Malformed JSON goes to the catch below, which skips every
                            // comparison but still lets the new config be saved.
                            ConfigRes storedConfig = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);

                            // A flag is only ever raised here, never cleared, and only if it is
                            // not already set. Counts are compared as boxed Integers, with a
                            // missing list as null: both null counts as equal, one null as
                            // different. Example: 10 stored backgrounds and 12 new ones set
                            // KEY_DOT_BACKGROUND to true.
                            if (!PrefsHelper.getBoolean("KEY_DOT_BACKGROUND", false) && !Intrinsics.areEqual(configRes.getBgcategory() != null ? Integer.valueOf(configRes.getBgcategory().size()) : null, storedConfig.getBgcategory() != null ? Integer.valueOf(storedConfig.getBgcategory().size()) : null)) {
                                PrefsHelper.putBoolean("KEY_DOT_BACKGROUND", true);
                            }

                            if (!PrefsHelper.getBoolean("KEY_DOT_FRAME", false) && !Intrinsics.areEqual(configRes.getFrames() != null ? Integer.valueOf(configRes.getFrames().size()) : null, storedConfig.getFrames() != null ? Integer.valueOf(storedConfig.getFrames().size()) : null)) {
                                PrefsHelper.putBoolean("KEY_DOT_FRAME", true);
                            }

                            if (!PrefsHelper.getBoolean("KEY_DOT_STICKER", false) && !Intrinsics.areEqual(configRes.getSticker() != null ? Integer.valueOf(configRes.getSticker().size()) : null, storedConfig.getSticker() != null ? Integer.valueOf(storedConfig.getSticker().size()) : null)) {
                                PrefsHelper.putBoolean("KEY_DOT_STICKER", true);
                            }

                            if (!PrefsHelper.getBoolean("KEY_DOT_FONT", false) && !Intrinsics.areEqual(configRes.getFonts() != null ? Integer.valueOf(configRes.getFonts().size()) : null, storedConfig.getFonts() != null ? Integer.valueOf(storedConfig.getFonts().size()) : null)) {
                                PrefsHelper.putBoolean("KEY_DOT_FONT", true);
                            }

                            if (!PrefsHelper.getBoolean("KEY_DOT_PATTERN", false) && !Intrinsics.areEqual(configRes.getPattern() != null ? Integer.valueOf(configRes.getPattern().size()) : null, storedConfig.getPattern() != null ? Integer.valueOf(storedConfig.getPattern().size()) : null)) {
                                PrefsHelper.putBoolean("KEY_DOT_PATTERN", true);
                            }

                        }
                    } catch (Exception e) {
                        // The failure is only logged, so execution continues to cache the new
                        // config.
                        e.printStackTrace();
                    }
                    // The cached JSON is what the next load compares against, and the image
                    // picking below reads it back.
                    String json = new Gson().toJson(configRes);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(it)");
                    PrefsHelper.putString("KEY_ALL_APPS", json);
                    // Save time in epoch milliseconds, stored as a decimal string.
                    PrefsHelper.putString("KEY_ALL_APPS_TIMESTAMP_5", String.valueOf(System.currentTimeMillis()));
                    PrefsHelper.putString("KEY_AS", configRes.getAssetPath());
                    Iterable iterable = configRes.getAds();
                    // This check sits outside any try, so a config with no ads list throws out of
                    // onChanged after the cache has already been written.
                    Intrinsics.checkNotNull(iterable);

                    databinding.ActivityBinding pagerBinding = myAdActivity.binding;
                    if (pagerBinding != null) {
                        LoopingViewPager adsPager = (LoopingViewPager) pagerBinding.adsPager;
                        // keep only ads for apps that are not installed
                        ArrayList notInstalledAds = new ArrayList();
                        for (Object ad : iterable) {
                            String id = ((AllAppsPojo) ad).getId();
                            PackageManager packageManager = myAdActivity.getPackageManager();
                            boolean installed;
                            try {
                                // A null id fails this check. The catch treats that like a missing
                                // package, so the ad is kept.
                                Intrinsics.checkNotNull(id);
                                // getPackageInfo throws NameNotFoundException for a package that
                                // is not installed. Any exception here counts as not installed.
                                packageManager.getPackageInfo(id, 1);
                                installed = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                installed = false;
                            }
                            if (!installed) {
                                notInstalledAds.add(ad);
                            }
                        }
                        // The adapter receives only the filtered ads. If every advertised app is
                        // installed, the list is empty.
                        adsPager.setAdapter(new adapters.AdsPagerAdapter(myAdActivity, notInstalledAds));

                        databinding.ActivityBinding adsImageBinding = myAdActivity.binding;
                        if (adsImageBinding != null) {
                            ((ImageView) adsImageBinding.adsImage).setVisibility(View.VISIBLE);

                            try {
                                // Reads back the JSON just written, so this is the current config.
                                // A null game, quiz or image string throws into the catch at the
                                // end, and any image not yet loaded stays unset.
                                ConfigRes cachedConfig = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                                List gameImages = StringsKt.split(cachedConfig.getGame().getImg(), new String[]{","}, false, 0);
                                // Indices run from 1 to size and are shifted down by one when
                                // reading the list. Example: an img of "a.png,b.png,c.png" splits
                                // into 3 parts, the range is 1..3, and a draw of 2 loads
                                // gameimgs/b.png.
                                IntRange gameRange = new IntRange(1, gameImages.size());
                                Random random = Random.Default;
                                Intrinsics.checkNotNullParameter(random, "random");
                                int gameIndex;
                                try {
                                    // An empty range makes the draw fail with
                                    // IllegalArgumentException. It is rethrown as
                                    // NoSuchElementException, which the outer catch only logs.
                                    gameIndex = RangesKt.random(gameRange, random);
                                } catch (IllegalArgumentException e) {
                                    throw new NoSuchElementException(e.getMessage());
                                }
                                // The file is loaded from the gameimgs folder under CipherClient's
                                // app data directory. The quiz image reuses the same folder and
                                // Random.Default.
                                RequestBuilder<Drawable> gameRequest = Glide.with(myAdActivity).load(CipherClient.getAppDataDir() + "/gameimgs/" + gameImages.get(gameIndex - 1));
                                databinding.ActivityBinding gameBinding = myAdActivity.binding;
                                if (gameBinding != null) {
                                    gameRequest.into((AppCompatImageView) gameBinding.gameImage);
                                    List quizImages = StringsKt.split(cachedConfig.getQuiz().getImg(), new String[]{","}, false, 0);
                                    IntRange quizRange = new IntRange(1, quizImages.size());
                                    Intrinsics.checkNotNullParameter(random, "random");
                                    int quizIndex;
                                    try {
                                        quizIndex = RangesKt.random(quizRange, random);
                                    } catch (IllegalArgumentException e) {
                                        throw new NoSuchElementException(e.getMessage());
                                    }
                                    RequestBuilder<Drawable> quizRequest = Glide.with(myAdActivity).load(CipherClient.getAppDataDir() + "/gameimgs/" + quizImages.get(quizIndex - 1));
                                    databinding.ActivityBinding quizBinding = myAdActivity.binding;
                                    if (quizBinding != null) {
                                        quizRequest.into((AppCompatImageView) quizBinding.quizImage);
                                    } else {
                                        // Inside the try, this exception is caught and only
                                        // logged, unlike the binding checks outside it.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            } else {
                // Null config: a dialog that can't be dismissed without its button. The button
                // uses DialogClickListener mode 2, which falls to its default branch and calls
                // checkNetworkAndLoad again.
                new AlertDialog.Builder(myAdActivity).setTitle("Opps").setMessage("Please Check Your Internet !").setCancelable(false).setPositiveButton("Try Again", new DialogClickListener(myAdActivity, 2)).show();
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

    }

    /**
     * Dexter calls this when the permission request itself fails. The error details are not used.
     */
    @Override
    public final void onError(DexterError dexterError) {
        int i = mode;
        Context context = activity;
        switch (i) {
            case 0: {
                Toast.makeText(context.getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Toast.makeText(context.getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                return;
            }
        }

    }

    /** The home popup menu (mode 1): the privacy policy and the DMCA page. */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MyAdActivity myAdActivity = activity;
        // Returns true for the two handled items, so the click counts as consumed. Any other item
        // returns false and is left to other handlers.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_privacy_policy) {
            myAdActivity.startActivity(new Intent(myAdActivity, WebActivity.class));
            return true;
        }
        if (itemId == R.id.menu_dmca) {
            myAdActivity.startActivity(new Intent(myAdActivity, DmcaActivity.class));
            return true;
        }
        return false;
    }
}
