/*
 * Declares an interface with two no-argument void methods, j and o, for implementers to supply.
 */
package com.google.android.gms.internal.ads;

public interface ll {
    void j();

    void o();
}
