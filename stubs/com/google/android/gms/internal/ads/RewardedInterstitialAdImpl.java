// Stand-in for the Google Mobile Ads RewardedInterstitialAd implementation (not served): loads as
// InterstitialAdImpl does; a show with a reward listener hands it the reward before the dismissal.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.FullScreenAdManager;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAdImpl extends InterstitialAd {
    public FullScreenAdManager a;
    public final Context b;
    public final String c;

    public RewardedInterstitialAdImpl(Context context, String adUnitId) {
        this.b = context;
        this.c = adUnitId;
    }

    /** Loads on the calling thread; the answer is posted to the main looper. */
    public final void loadAd(Object requestData, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = AdFill.request("rewarded", c);
        if (error == null) {
            a = new FullScreenAdManager();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(this);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        a.fullScreen = callback == null ? null : new FullScreenContentCallbackWrapper(callback);
    }

    public final void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is fixed at amount 1 and type "reward" in this stub, whereas the library
        // takes them from the ad unit's reward settings.
        a.show(activity, () -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        }));
    }

    @Override
    public final void show(Activity activity) {
        a.show(activity, null);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        // This stub always names the AdMob adapter, whereas the library reports the adapter of the
        // network that filled the ad.
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }
}
