// Stand-in for RewardedAdLoadCallback / AppOpenAdLoadCallback (Google Mobile Ads, R8-merged, not served).
// Called on the main thread.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class FullScreenAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
