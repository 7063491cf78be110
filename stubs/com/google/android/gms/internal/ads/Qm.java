// Stand-in for the Google Mobile Ads initialization-complete listener (not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

import v2.D0_2;

public final class Qm {
    public final D0_2 manager;
    public final int kind;
    public boolean completed;

    public Qm(D0_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Called once the SDK is initialized. */
    public void b() {
        completed = true;
        Log.i("Ads", "Mobile Ads initialization complete");
    }
}
