package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the protobuf-lite class Internal as shaded into AdMob (no protobuf is on the class
 * path): just its UTF_8 charset, which MapFieldLite (II) reads.
 */
public final class yI {
    public static final Charset a = StandardCharsets.UTF_8;

    private yI() {
    }
}
