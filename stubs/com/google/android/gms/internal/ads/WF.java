// Stand-in for the Google Mobile Ads dependency provider interface (renamed internal, not served).
package com.google.android.gms.internal.ads;

public interface WF {
    Object h();
}
