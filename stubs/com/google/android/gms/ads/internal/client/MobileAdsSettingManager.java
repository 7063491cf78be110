// Stand-in for the Google Mobile Ads MobileAdsSettingManager (not served): the start-up state of the
// ads SDK. a = initializing, b = initialized, c and d = locks, f = the settings manager
// (SettingManagerBinder), g = the request configuration (RequestConfiguration).
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.InitializationCompleteListener;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public boolean a;
    public boolean b;
    public final Object c = new Object();
    public final Object d = new Object();
    public Object f;
    public Object g = new RequestConfiguration();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Creates the settings manager for the app context once. */
    public void createSettingManager(Context context) throws RemoteException {
        if (f == null) {
            f = new SettingManagerBinder(context.getApplicationContext());
        }
    }

    /** Ends the initialization: marks the SDK initialized and tells the registered listener. */
    public void finishInitialization(Context context) {
        synchronized (c) {
            a = false;
            b = true;
        }
        SettingManagerBinder manager = (SettingManagerBinder) f;
        if (manager != null && manager.listener instanceof InitializationCompleteListener) {
            ((InitializationCompleteListener) manager.listener).b();
        }
    }
}
