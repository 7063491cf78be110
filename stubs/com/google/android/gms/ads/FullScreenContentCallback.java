// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** onAdClicked. */
    public void a() {
    }

    /** onAdDismissedFullScreenContent. */
    public void b() {
    }

    /** onAdImpression. */
    public void c() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void d(AdError adError) {
    }

    /** onAdShowedFullScreenContent. */
    public void e() {
    }
}
