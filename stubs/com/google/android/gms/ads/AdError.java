// Stand-in for com.google.android.gms.ads.AdError as given to show failures (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public final class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
