// Stand-in for the Google Mobile Ads native-loaded listener wrapper (not served).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {
    public final Object a;
    public final int b;

    public NativeAdLoadedListenerWrapper(Object listener, int kind) {
        this.a = listener;
        this.b = kind;
    }

    public void c(NativeAd nativeAd) {
        ((NativeAd.OnNativeAdLoadedListener) a).onNativeAdLoaded(nativeAd);
    }
}
