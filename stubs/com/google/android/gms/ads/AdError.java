// Stand-in for com.google.android.gms.ads.AdError as given to show failures (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public final class AdError {
    public final int a;
    public final String b;
    public final String c;

    public AdError(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
