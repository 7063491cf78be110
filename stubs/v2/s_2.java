// Stand-in for the Google Mobile Ads FullScreenContentCallback wrapper (not served).
package v2;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback a;

    public s_2(FullScreenContentCallback callback) {
        this.a = callback;
    }
}
