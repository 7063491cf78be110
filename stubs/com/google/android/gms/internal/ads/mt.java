// Stand-in for a Google Mobile Ads ad slot (renamed internal, not served): the ad it holds.
package com.google.android.gms.internal.ads;

public final class mt {
    public Object a;
}
