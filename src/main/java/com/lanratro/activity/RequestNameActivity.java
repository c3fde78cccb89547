/*
 * Requests a name from a remote service and shows a loading state while the request runs. onCreate
 * builds ActivityBinding from the required views, loads a banner and header image, and then calls
 * requestName with the reqName extra. requestName either hides the content, shows the loading
 * layout and queues an HTTP call with NameResultCallback, or, when there is no network, shows a
 * dialog whose button listener receives the same name. The callback and listeners are each given
 * this activity, through which they reach the binding.
 */
package com.lanratro.activity;

import bindings.ActivityBinding;

import network.ApiClient;
import network.NetworkChecker;

import base.ActivityHolder;

import app.glide.ActivityClickListener;
import app.glide.LinkClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.nameinput.NameResultCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.idik.lib.cipher.so.CipherClient;

public final class RequestNameActivity extends ActivityHolder {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate before any use; unlike MeaningActivity, the reads here do not check it for
     * null.
     */
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view of the layout must be present; a missing one fails with its resource name.
        View view = getLayoutInflater().inflate(2131558447, null, false);
        // Tracks the id of the view being looked up, so a failed lookup reports the right resource
        // name in the exception below.
        int missingId = 2131361880;
        lookup:
        {
            AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361880);
            if (adView == null) {
                break lookup;
            }
            missingId = 2131362276;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, 2131362276);
            if (backImage == null) {
                break lookup;
            }
            missingId = 2131362294;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, 2131362294);
            if (headerImage == null) {
                break lookup;
            }
            missingId = 2131362336;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, 2131362336);
            if (statusImage == null) {
                break lookup;
            }
            missingId = 2131362401;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362401);
            if (contentLayout == null) {
                break lookup;
            }
            missingId = 2131362457;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362457);
            if (loadingAnimation == null) {
                break lookup;
            }
            missingId = 2131362603;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362603);
            if (loadingLayout == null) {
                break lookup;
            }
            missingId = 2131362860;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131362860);
            if (messageText == null) {
                break lookup;
            }
            missingId = 2131362886;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362886);
            if (titleText == null) {
                break lookup;
            }

            // The inflated root must be a ConstraintLayout, otherwise this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new ActivityBinding(root, adView, backImage, headerImage, statusImage, contentLayout,
                    loadingAnimation, loadingLayout, messageText, titleText);
            setContentView(root);

            AdView bannerView = binding.adView;
            ActivityHolder.loadBanner(bannerView);

            Intent intent = getIntent();
            // A missing extra is requested as an empty name, not as the text "null".
            requestName(intent.getExtras() != null ? intent.getExtras().getString("reqName", "") : "");
            com.bumptech.glide.Glide.with(this).load(2131231213).into(this.binding.headerImage);

            // The listener is given the index 6 and this activity.
            binding.backImage.setOnClickListener(new ActivityClickListener(6, this));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The visibility change and the request happen only when NetworkChecker reports a connection;
     * otherwise nothing is queued and only the dialog appears.
     */
    public final void requestName(String name) {
        if (NetworkChecker.isConnected(this)) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            String encodedName;
            try {
                // Encodes the name for a query string, so "Anna Maria" becomes "Anna+Maria" and
                // "é" becomes "%C3%A9"; an empty name gives an empty Name value.
                encodedName = URLEncoder.encode(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported on Java, so this fallback to the raw name is not
                // expected to run.
                encodedName = name;
            }
            // The URL is the base address from CipherClient followed by a fixed path and the
            // encoded name; the call is queued rather than run here, and NameResultCallback
            // receives its result later.
            ApiClient.instance.getValue().getService().getNameRequest(CipherClient.getLanraTroDomain() + "LanraTro/NewNameRequest.php?Name=" + encodedName).enqueue(new NameResultCallback(this, 1));
            return;
        }
        // The dialog can be dismissed, and its button's listener receives this activity and the
        // same unencoded name.
        new AlertDialog.Builder(this).setTitle("Opps").setMessage("Please Check Your Internet !").setCancelable(true).setPositiveButton("Try Again", new LinkClickListener(this, name, 2)).show();
    }
}
