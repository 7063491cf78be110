// Stand-in for the Google Mobile Ads MobileAdsSettingManager (not served): the start-up state of the
// ads SDK. a = initializing, b = initialized, c and d = locks, f = the settings manager (a0_2),
// g = the request configuration (RequestConfiguration).
package v2;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.RequestConfiguration;

public final class D0_2 {
    private static D0_2 instance;

    public boolean a;
    public boolean b;
    public final Object c = new Object();
    public final Object d = new Object();
    public Object f;
    public Object g = new RequestConfiguration();

    public static synchronized D0_2 i() {
        if (instance == null) {
            instance = new D0_2();
        }
        return instance;
    }

    /** Creates the settings manager for the app context once. */
    public void e(Context context) throws RemoteException {
        if (f == null) {
            f = new a0_2(context.getApplicationContext());
        }
    }

    /** Ends the initialization: marks the SDK initialized and tells the registered listener. */
    public void r(Context context) {
        synchronized (c) {
            a = false;
            b = true;
        }
        a0_2 manager = (a0_2) f;
        if (manager != null && manager.listener instanceof com.google.android.gms.internal.ads.Qm) {
            ((com.google.android.gms.internal.ads.Qm) manager.listener).b();
        }
    }
}
