// Stand-in for a Google Mobile Ads R8-merged static holder (internal, not served): b caches the
// ExoPlayer performance-point probe; v is a null check.
package com.google.android.gms.internal.ads;

public final class SharedStatics {
    public static Boolean b;

    private SharedStatics() {
    }

    public static Object v(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
