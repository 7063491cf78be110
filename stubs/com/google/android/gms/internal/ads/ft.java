// Stand-in for a Google Mobile Ads loaded ad (renamed internal, not served).
package com.google.android.gms.internal.ads;

public final class ft {
    public final String a;

    public ft(String name) {
        this.a = name;
    }
}
