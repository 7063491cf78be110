// Stand-in for the Google Mobile Ads flag registry (not served): flags keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class U7 {
    public static final R7 ja = new R7("gads:ja", Boolean.FALSE);
    public static final R7 ka = new R7("gads:ka", Boolean.FALSE);
    public static final R7 t9 = new R7("gads:t9", Boolean.FALSE);
    public static Context context;

    private U7() {
    }

    /** Initialises the registry once with the application context. */
    public static synchronized void a(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
    }
}
