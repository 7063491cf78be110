// Stand-in for the Google Mobile Ads FullScreenContentCallback wrapper (not served).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenContentCallbackWrapper {
    public final FullScreenContentCallback a;

    public FullScreenContentCallbackWrapper(FullScreenContentCallback callback) {
        this.a = callback;
    }
}
