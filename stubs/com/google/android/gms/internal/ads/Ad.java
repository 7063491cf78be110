// Stand-in for a Google Mobile Ads R8-merged holder (renamed internal, not served): B is its value.
package com.google.android.gms.internal.ads;

public final class Ad {
    public Object B;

    public Ad(Object value) {
        this.B = value;
    }
}
