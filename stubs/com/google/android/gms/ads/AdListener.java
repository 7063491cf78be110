// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public abstract class AdListener {
    /** onAdFailedToLoad. */
    public void b(LoadAdError loadAdError) {
    }

    /** onAdImpression. */
    public void f() {
    }

    /** onAdClicked. */
    public void x() {
    }
}
