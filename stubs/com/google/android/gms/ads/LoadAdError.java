// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String domain;
    public final String message;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
