// Stand-in for the Google Mobile Ads attribution-reporting state (renamed internal, not served): its context
// and the two crash reporters it picks between.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Dg {
    public final Context a;
    public qc h;
    public qc i;

    public Dg(Context context) {
        this.a = context;
    }
}
