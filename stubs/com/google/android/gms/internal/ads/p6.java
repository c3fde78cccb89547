package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/**
 * Stand-in for an AdMob-internal type (play-services-ads is not used here): an ad request record (id, version information, format, extras, flag).
 * Plain, with just what com.google.android.gms.internal.ads.Il uses.
 */
public final class p6 {
    public final String a;
    public final T1.a_2 b;
    public final String c;
    public final JSONObject d;
    public final boolean e;

    public p6(String id, T1.a_2 info, String format, JSONObject json, boolean flag) {
        this.a = id;
        this.b = info;
        this.c = format;
        this.d = json;
        this.e = flag;
    }
}
