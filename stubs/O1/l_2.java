package O1;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): the holder of the SDK's shared services.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class l_2 {
    /** The shared instance. */
    public static final l_2 B = new l_2();
    public final S1.M_2 c = new S1.M_2();
}
