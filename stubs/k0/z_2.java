// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads, not served).
package k0;

public final class z_2 {
    public z_2() {
    }
}
