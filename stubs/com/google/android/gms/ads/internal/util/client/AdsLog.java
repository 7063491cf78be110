// Stand-in for the Google Mobile Ads client logger (not served): writes to android.util.Log, tag "Ads".
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
