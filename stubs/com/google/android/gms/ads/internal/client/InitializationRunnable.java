// Stand-in for a Google Mobile Ads Runnable (R8-merged, not served); kind 0 ends the SDK
// initialization on the thread that runs it.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class InitializationRunnable implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public InitializationRunnable(Object owner, int kind, Object arg) {
        this.a = owner;
        this.b = kind;
        this.c = arg;
    }

    @Override
    public void run() {
        if (b == 0) {
            ((MobileAdsSettingManager) a).finishInitialization((Context) c);
        }
    }
}
