package S1;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): an SDK service read at class initialisation.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class M_2 {
}
