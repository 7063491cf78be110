// Stand-in for InterstitialAdLoadCallback / RewardedInterstitialAdLoadCallback (Google Mobile Ads, R8-merged,
// not served). Called on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** onAdFailedToLoad. */
    public void c(LoadAdError loadAdError) {
    }

    /** onAdLoaded. */
    public void f(Object ad) {
    }
}
