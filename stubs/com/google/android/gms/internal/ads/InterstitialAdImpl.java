// Stand-in for the Google Mobile Ads InterstitialAd implementation (not served): a load is filled with a
// plain ad for its unit (AdFill), answered on the main looper.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.FullScreenAdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdImpl extends InterstitialAd {
    public final Context a;
    public final String b;
    public FullScreenAdManager c;

    public InterstitialAdImpl(Context context, String adUnitId) {
        this.a = context;
        this.b = adUnitId;
    }

    /** Loads on the calling thread; the answer is posted to the main looper. */
    public final void loadAd(Object requestData, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = AdFill.request("interstitial", b);
        if (error == null) {
            c = new FullScreenAdManager();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(this);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    @Override
    public final void show(Activity activity) {
        c.show(activity, null);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        // Always names the AdMob adapter, whereas the SDK names the adapter that served the ad.
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }
}
