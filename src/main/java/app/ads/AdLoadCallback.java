package app.ads;

import A2.a_2;
import A2.b_2;

public final class AdLoadCallback extends b_2 {
    public final boolean isRetry;
    public final AdCacheManager owner;

    /**
     * The flag passed here is startLoad's argument, so onError reads it as the retry marker.
     */
    public AdLoadCallback(AdCacheManager owner, boolean isRetry) {
        this.owner = owner;
        this.isRetry = isRetry;
    }

    @Override
    public final void c(p2.i_2 loadAdError) {
        String message = (String) loadAdError.c;
        owner.onError(message, isRetry);
    }

    @Override
    public final void f(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        // The owner stores and timestamps the ad and clears its loading state.
        owner.onAdLoaded(interstitialAd);
    }
}
