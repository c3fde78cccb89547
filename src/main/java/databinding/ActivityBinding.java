/*
 * Inflates the home layout once and looks up its ten child views by id, so a screen reaches them
 * as fields. inflate is the only way to build one, and getRoot returns the inflated tree for use
 * as the screen's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.main.R;

/** View binding of the home layout (activity_my_ad). */
public final class ActivityBinding implements ViewBinding {
    public final View root;
    public final LottieAnimationView loadingView;
    public final LoopingViewPager adsPager;
    public final ImageView adsImage;
    public final AppCompatImageView gameImage;
    public final AppCompatImageView quizImage;
    public final ImageView menuButton;
    public final Button nameButton;
    public final Button sandButton;
    public final Button templatesButton;
    public final Button creationsButton;

    /**
     * Each lookup searches only the inflated tree. An id missing from the layout leaves its field
     * null instead of failing here.
     */
    private ActivityBinding(View root) {
        this.root = root;
        loadingView = root.findViewById(R.id.loading_view);
        adsPager = root.findViewById(R.id.ads_pager);
        adsImage = root.findViewById(R.id.ads_image);
        gameImage = root.findViewById(R.id.game_image);
        quizImage = root.findViewById(R.id.quiz_image);
        menuButton = root.findViewById(R.id.menu_button);
        nameButton = root.findViewById(R.id.name_button);
        sandButton = root.findViewById(R.id.sand_button);
        templatesButton = root.findViewById(R.id.templates_button);
        creationsButton = root.findViewById(R.id.creations_button);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes get no
        // LayoutParams until the caller places the view in a container.
        return new ActivityBinding(inflater.inflate(R.layout.activity_my_ad, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
