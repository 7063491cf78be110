// Stand-in for a Google Mobile Ads ad slot (internal, not served): the ad it holds.
package com.google.android.gms.internal.ads;

public final class AdSlot {
    public Object a;
}
