// Stand-in for the Google Mobile Ads holder of a shared value (renamed internal, not served).
package com.google.android.gms.internal.ads;

public final class fe {
    public static final ee a = new ee();

    private fe() {
    }
}
