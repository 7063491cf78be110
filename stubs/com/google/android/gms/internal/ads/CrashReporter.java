// Stand-in for the Google Mobile Ads sampled crash reporter (not served): logs the failure.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static CrashReporter a(Context context) {
        return new CrashReporter();
    }

    /** The unsampled reporter (every failure is reported). */
    public static CrashReporter f(Context context) {
        return new CrashReporter();
    }

    public final void b(String label, Throwable error) {
        Log.w("Ads", label, error);
    }
}
