// Stand-in for InterstitialAdLoadCallback / RewardedInterstitialAdLoadCallback (Google Mobile Ads, R8-merged,
// not served). Called on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
