// Stand-in for the Google Mobile Ads AdLoader builder (remote side; not served).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public final class AdLoaderBuilder {
    public final String a;
    public NativeAdLoadedListenerWrapper b;
    public AdListenerWrapper c;

    public AdLoaderBuilder(String adUnitId) {
        this.a = adUnitId;
    }

    public void forNativeAd(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.b = listener;
    }

    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
        this.c = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        return new RemoteAdLoader(this);
    }
}
