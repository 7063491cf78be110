// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served): a code, c message,
// b domain.
package p2;

public final class i_2 {
    public final int a;
    public final String b;
    public final String c;

    public i_2(int code, String message, String domain) {
        this.a = code;
        this.c = message;
        this.b = domain;
    }
}
