// Stand-in for a Google Mobile Ads static helper (renamed internal, not served): puts the loaded ad in its
// slot and tells the listener.
package com.google.android.gms.internal.ads;

public final class Kp {
    private Kp() {
    }

    public static void c(mt slot, ft ad, No listener) {
        slot.a = ad;
        listener.a(slot);
    }
}
