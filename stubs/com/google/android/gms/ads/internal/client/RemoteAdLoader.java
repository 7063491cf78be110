// Stand-in for the Google Mobile Ads AdLoader (remote side; not served). A load answers on the main looper:
// a plain native ad for the unit (AdFill), or the load error. A loader that could not be built fails every
// load with "Internal error.".
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdFill;
import com.google.android.gms.internal.ads.NativeAdImpl;

public final class RemoteAdLoader {
    private final AdLoaderBuilder builder;

    public RemoteAdLoader(AdLoaderBuilder builder) {
        this.builder = builder;
    }

    public RemoteAdLoader(FailedAdLoaderMarker failing) {
        this.builder = null;
    }

    /** The answer is posted to the main looper. */
    public void loadAd(Object requestParcel) throws RemoteException {
        AdLoaderBuilder b = builder;
        LoadAdError error = b == null
                ? new LoadAdError(0, "Internal error.", "com.google.android.gms.ads")
                : AdFill.request("native", b.a);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (b != null && b.c != null) {
                    b.c.a.onAdFailedToLoad(error);
                }
            } else if (b.b != null) {
                b.b.c(new NativeAdImpl(b.a, b.c));
            }
        });
    }
}
