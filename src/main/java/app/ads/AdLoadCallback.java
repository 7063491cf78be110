/*
 * Forwards interstitial load results to its AdCacheManager: failures go to onError with the retry
 * flag set at construction, and a loaded InterstitialAd goes to onAdLoaded.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * False for the first attempt and true for the retry that onError starts.
     */
    public final boolean isRetry;
    public final AdCacheManager owner;

    public AdLoadCallback(AdCacheManager owner, boolean isRetry) {
        this.owner = owner;
        this.isRetry = isRetry;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = (String) loadAdError.message;
        owner.onError(message, isRetry);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        owner.onAdLoaded(interstitialAd);
    }
}
