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
}
