// Stand-in for a Google Mobile Ads R8-merged holder (internal, not served): B is its value.
package com.google.android.gms.internal.ads;

public final class ValueHolder {
    public Object B;

    public ValueHolder(Object value) {
        this.B = value;
    }
}
