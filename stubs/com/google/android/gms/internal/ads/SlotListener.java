// Stand-in for a Google Mobile Ads load listener (internal, not served): told each slot filled.
package com.google.android.gms.internal.ads;

public interface SlotListener {
    void a(AdSlot slot);
}
