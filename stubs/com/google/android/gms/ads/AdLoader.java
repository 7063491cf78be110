// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served).
package com.google.android.gms.ads;

import android.content.Context;

import v2.H0_2;

public final class AdLoader {
    public final Context a;
    public final H0_2 b;

    public AdLoader(Context context, H0_2 loader) {
        this.a = context;
        this.b = loader;
    }
}
