// Stand-in for a Google Mobile Ads Runnable (R8-merged, not served); kind 0 sends an AdLoader's request,
// kind 3 finishes the MobileAds initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.BuiltRequest;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.RequestParcels;
import com.google.android.gms.ads.internal.util.client.AdsLog;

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
                loader.b.loadAd(RequestParcels.a(loader.a, (BuiltRequest) c));
            } catch (RemoteException e) {
                AdsLog.e("Failed to load ad.", e);
            }
        } else if (b == 3) {
            ((MobileAdsSettingManager) a).finishInitialization((Context) c);
        }
    }
}
