// Stand-in for the Google Mobile Ads initialization-complete listener (not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;

public final class InitializationCompleteListener {
    public final MobileAdsSettingManager manager;
    public final int kind;
    public boolean completed;

    public InitializationCompleteListener(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Called once the SDK is initialized. */
    public void b() {
        completed = true;
        Log.i("Ads", "Mobile Ads initialization complete");
    }
}
