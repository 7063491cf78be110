// Stand-in for the Google Mobile Ads sampled crash reporter (not served): logs the failure.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class qc {
    private qc() {
    }

    public static qc a(Context context) {
        return new qc();
    }

    /** The unsampled reporter (every failure is reported). */
    public static qc f(Context context) {
        return new qc();
    }

    public final void b(String label, Throwable error) {
        Log.w("Ads", label, error);
    }
}
