// Stand-in for the Google Mobile Ads AdListener wrapper (not served).
package v2;

import com.google.android.gms.ads.AdListener;

public final class S0_2 {
    public final AdListener a;

    public S0_2(AdListener listener) {
        this.a = listener;
    }
}
