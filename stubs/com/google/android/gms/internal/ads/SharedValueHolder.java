// Stand-in for the Google Mobile Ads holder of a shared value (internal, not served).
package com.google.android.gms.internal.ads;

public final class SharedValueHolder {
    public static final SharedValue a = new SharedValue();

    private SharedValueHolder() {
    }
}
