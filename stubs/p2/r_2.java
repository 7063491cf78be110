// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not served).
package p2;

import com.google.android.gms.internal.ads.jv;

public abstract class r_2 {
    /** onAdClicked. */
    public void a() {
    }

    /** onAdDismissedFullScreenContent. */
    public void b() {
    }

    /** onAdImpression. */
    public void c() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void d(jv adError) {
    }

    /** onAdShowedFullScreenContent. */
    public void e() {
    }
}
