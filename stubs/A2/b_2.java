// Stand-in for InterstitialAdLoadCallback / RewardedInterstitialAdLoadCallback (Google Mobile Ads, R8-merged,
// not served). Called on the main thread.
package A2;

public abstract class b_2 {
    /** onAdFailedToLoad. */
    public void c(p2.i_2 loadAdError) {
    }

    /** onAdLoaded. */
    public void f(Object ad) {
    }
}
