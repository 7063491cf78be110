// Stand-in for the Google Mobile Ads RewardedAd implementation (not served): a load is filled with a plain
// ad for its unit (AdFill), answered on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public final class RewardedAdImpl {
    public final Context a;
    public final String c;

    public RewardedAdImpl(Context context, String adUnitId) {
        this.a = context;
        this.c = adUnitId;
    }

    /** Loads on the calling thread; the answer is posted to the main looper. */
    public final void loadAd(Object requestData, FullScreenAdLoadCallback loadCallback) {
        // Decided synchronously; the SDK fetches ads over the network.
        LoadAdError error = AdFill.request("rewarded", c);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(this);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }
}
