package P1;

import com.google.android.gms.internal.ads.s8;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): the client that reads feature flags.
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public class r_2 {
    /** The shared instance. */
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    /** The flag values: no flag is switched on here. */
    public static class Flags {
        public Object a(s8 flag) {
            return Boolean.FALSE;
        }
    }
}
