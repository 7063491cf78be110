// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served).
package p2;

public abstract class a_2 {
    /** onAdFailedToLoad. */
    public void b(i_2 loadAdError) {
    }

    /** onAdImpression. */
    public void f() {
    }

    /** onAdClicked. */
    public void x() {
    }
}
