// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served).
package p2;

import android.content.Context;

import v2.H0_2;

public final class c_2 {
    public final Context a;
    public final H0_2 b;

    public c_2(Context context, H0_2 loader) {
        this.a = context;
        this.b = loader;
    }
}
