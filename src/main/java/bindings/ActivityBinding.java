/*
 * Wraps views of the name-request layout that its creator has already found and inflates nothing
 * itself. getRoot returns the root ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

/**
 * View binding of the name-request screen (layout activity_request_name). The loading layout is also
 * reached as progressLayout, and the Lottie view, shown when the request went through, as
 * successAnimation.
 */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AdView adView;
    public final ImageView backImage;
    public final ImageView headerImage;
    public final ImageView statusImage;
    public final LinearLayout contentLayout;
    public final LottieAnimationView loadingAnimation;
    /**
     * Not a separate view: the constructor points it at the same object as loadingAnimation, so
     * playing or hiding one affects the other.
     */
    public final LottieAnimationView successAnimation;
    public final LinearLayout loadingLayout;
    public final LinearLayout progressLayout;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Takes ten views; successAnimation and progressLayout have no parameter of their own and are
     * filled from loadingAnimation and loadingLayout.
     */
    public ActivityBinding(ConstraintLayout rootView, AdView adView, ImageView backImage, ImageView headerImage,
            ImageView statusImage, LinearLayout contentLayout, LottieAnimationView loadingAnimation,
            LinearLayout loadingLayout, TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.backImage = backImage;
        this.headerImage = headerImage;
        this.statusImage = statusImage;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = loadingAnimation;
        this.loadingLayout = loadingLayout;
        // Same object as loadingLayout, so changing visibility through either name changes both.
        this.progressLayout = loadingLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
