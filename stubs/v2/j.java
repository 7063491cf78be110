// Stand-in for the Google Mobile Ads call that creates an AdLoader builder for a unit (not served).
package v2;

import android.content.Context;

import com.google.android.gms.internal.ads.Xa;

public final class j {
    public final n_2 a;
    public final String b;

    public j(n_2 factory, Context context, String adUnitId, Xa adapterCreator) {
        this.a = factory;
        this.b = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new F_2(b);
    }
}
