// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads, not served); a holds
// the built request data handed to the loads.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Object a;

    public AdRequest(Builder builder) {
        this.a = builder;
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
