// Stand-in for a Google Mobile Ads static helper (internal, not served): puts the loaded ad in its
// slot and tells the listener.
package com.google.android.gms.internal.ads;

public final class AdSlots {
    private AdSlots() {
    }

    public static void c(AdSlot slot, LoadedAd ad, SlotListener listener) {
        slot.a = ad;
        listener.a(slot);
    }
}
