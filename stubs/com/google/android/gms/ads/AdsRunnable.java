// Stand-in for a Google Mobile Ads Runnable (R8-merged, not served); kind 0 sends an AdLoader's request,
// kind 3 finishes the MobileAds initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import v2.D0_2;
import v2.W0_2;
import v2.y0_2;

public final class AdsRunnable implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public AdsRunnable(Object owner, int kind, Object arg) {
        this.a = owner;
        this.b = kind;
        this.c = arg;
    }

    @Override
    public void run() {
        if (b == 0) {
            AdLoader loader = (AdLoader) a;
            try {
                loader.b.t2(W0_2.a(loader.a, (y0_2) c));
            } catch (RemoteException e) {
                z2.g_2.e("Failed to load ad.", e);
            }
        } else if (b == 3) {
            ((D0_2) a).r((Context) c);
        }
    }
}
