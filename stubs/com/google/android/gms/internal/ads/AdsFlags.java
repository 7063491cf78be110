// Stand-in for the Google Mobile Ads flag registry (not served): flags keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    public static final AdsFlag ja = new AdsFlag("gads:ja", Boolean.FALSE);
    public static final AdsFlag ka = new AdsFlag("gads:ka", Boolean.FALSE);
    public static final AdsFlag t9 = new AdsFlag("gads:t9", Boolean.FALSE);
    public static Context context;

    private AdsFlags() {
    }

    /** Initialises the registry once with the application context. */
    public static synchronized void a(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
    }
}
