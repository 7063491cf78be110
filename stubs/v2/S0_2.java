// Stand-in for the Google Mobile Ads AdListener wrapper (not served).
package v2;

import p2.a_2;

public final class S0_2 {
    public final a_2 a;

    public S0_2(a_2 listener) {
        this.a = listener;
    }
}
