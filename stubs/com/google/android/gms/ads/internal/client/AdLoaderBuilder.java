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

    /** forNativeAd. */
    public void g3(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.b = listener;
    }

    /** withAdListener. */
    public void p3(AdListenerWrapper listener) throws RemoteException {
        this.c = listener;
    }

    /** build. */
    public RemoteAdLoader b() throws RemoteException {
        return new RemoteAdLoader(this);
    }
}
