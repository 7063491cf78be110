// Stand-in for a Google Mobile Ads load listener (renamed internal, not served): told each slot filled.
package com.google.android.gms.internal.ads;

public interface No {
    void a(mt slot);
}
