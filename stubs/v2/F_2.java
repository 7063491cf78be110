// Stand-in for the Google Mobile Ads AdLoader builder (remote side; not served).
package v2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.E9;

public final class F_2 {
    public final String a;
    public E9 b;
    public S0_2 c;

    public F_2(String adUnitId) {
        this.a = adUnitId;
    }

    /** forNativeAd. */
    public void g3(E9 listener) throws RemoteException {
        this.b = listener;
    }

    /** withAdListener. */
    public void p3(S0_2 listener) throws RemoteException {
        this.c = listener;
    }

    /** build. */
    public H0_2 b() throws RemoteException {
        return new H0_2(this);
    }
}
