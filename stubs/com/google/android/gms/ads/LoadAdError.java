// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served): a code, c message,
// b domain.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int a;
    public final String b;
    public final String c;

    public LoadAdError(int code, String message, String domain) {
        this.a = code;
        this.c = message;
        this.b = domain;
    }
}
