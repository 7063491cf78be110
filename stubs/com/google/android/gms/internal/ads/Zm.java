// Stand-in for RewardedAdLoadCallback / AppOpenAdLoadCallback (Google Mobile Ads, R8-merged, not served).
// Called on the main thread.
package com.google.android.gms.internal.ads;

public abstract class Zm {
    /** onAdFailedToLoad. */
    public void c(p2.i_2 loadAdError) {
    }

    /** onAdLoaded. */
    public void f(Object ad) {
    }
}
