// Stand-in for the Google Mobile Ads AdLoader (remote side; not served). A load answers on the main looper:
// a plain native ad for the unit (AdFill), or the load error. A loader that could not be built fails every
// load with "Internal error.".
package v2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdFill;
import com.google.android.gms.internal.ads.Ub;

public final class H0_2 {
    private final F_2 builder;

    public H0_2(F_2 builder) {
        this.builder = builder;
    }

    public H0_2(I0_2 failing) {
        this.builder = null;
    }

    /** loadAd: the answer is posted to the main looper. */
    public void t2(Object requestParcel) throws RemoteException {
        F_2 b = builder;
        LoadAdError error = b == null
                ? new LoadAdError(0, "Internal error.", "com.google.android.gms.ads")
                : AdFill.request("native", b.a);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (b != null && b.c != null) {
                    b.c.a.b(error);
                }
            } else if (b.b != null) {
                b.b.c(new Ub(b.a, b.c));
            }
        });
    }
}
