package com.google.android.gms.internal.ads;

/**
 * Stand-in for the protobuf-lite interface Internal.EnumLite as shaded into AdMob (no protobuf is on
 * the class path): a protobuf enum value, which MapFieldLite (II) refuses to hash.
 */
public interface rI {
    int getNumber();
}
