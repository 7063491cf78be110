// Stand-in for the Google Mobile Ads OnPaidEventListener wrapper (not served).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventListenerWrapper {
    public final OnPaidEventListener a;

    public PaidEventListenerWrapper(OnPaidEventListener listener) {
        this.a = listener;
    }

    public void c(AdValue value) {
        a.onPaidEvent(value);
    }
}
