// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads, not served);
// RewardedInterstitialAd (RewardedInterstitialAdImpl) shares it as its base.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public abstract class InterstitialAd {
    /** Checks the arguments, then loads; the answer comes on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new IllegalArgumentException("Context, ad unit id, AdRequest and load callback cannot be null.");
        }
        new InterstitialAdImpl(context, adUnitId).loadAd(adRequest.a, loadCallback);
    }

    public abstract void show(Activity activity);

    public abstract ResponseInfo getResponseInfo();
}
