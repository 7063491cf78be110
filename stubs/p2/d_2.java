// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served); a holds the built
// request data handed to the loads.
package p2;

import k0.z_2;

public final class d_2 {
    public final Object a;

    public d_2(z_2 builder) {
        this.a = builder;
    }
}
