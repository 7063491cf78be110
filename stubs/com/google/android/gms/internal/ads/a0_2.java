// Stands in for the Google Mobile Ads static log helpers.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class a0_2 {
    public static void r(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
