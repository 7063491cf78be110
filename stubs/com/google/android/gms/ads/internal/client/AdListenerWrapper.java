// Stand-in for the Google Mobile Ads AdListener wrapper (not served).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener a;

    public AdListenerWrapper(AdListener listener) {
        this.a = listener;
    }
}
