// Stand-in for the Google Mobile Ads FullScreenContentCallback wrapper (not served).
package v2;

import p2.r_2;

public final class s_2 {
    public final r_2 a;

    public s_2(r_2 callback) {
        this.a = callback;
    }
}
