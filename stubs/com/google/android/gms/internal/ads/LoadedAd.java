// Stand-in for a Google Mobile Ads loaded ad (internal, not served).
package com.google.android.gms.internal.ads;

public final class LoadedAd {
    public final String a;

    public LoadedAd(String name) {
        this.a = name;
    }
}
