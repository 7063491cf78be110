// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.RemoteAdLoader;

public final class AdLoader {
    public final Context a;
    public final RemoteAdLoader b;

    public AdLoader(Context context, RemoteAdLoader loader) {
        this.a = context;
        this.b = loader;
    }
}
