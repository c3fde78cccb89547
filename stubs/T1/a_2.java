package T1;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): the SDK version information.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class a_2 {
}
