// Stand-in for a Google Mobile Ads flag key (not served): a name and its default value.
package com.google.android.gms.internal.ads;

public final class AdsFlag {
    public final String a;
    public final Object b;

    public AdsFlag(String name, Object defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
