package base;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** The base of the app's screens: loads their banners. */
public class ActivityHolder extends AppCompatActivity {
    /** Read by some listeners only to load the class. */
    public static int NO_VALUE;

    public static void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The same as loadBannerAd, under the name some screens use. */
    public static void loadBanner(AdView adView) {
        loadBannerAd(adView);
    }

    /** The same as loadBannerAd, under the name the photo-letter screens use. */
    public static void setAdView(AdView adView) {
        loadBannerAd(adView);
    }
}
