// Stand-in for the Google Mobile Ads call that creates an AdLoader builder for a unit (not served).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdLoaderBuilderCall {
    public final ClientFactory a;
    public final String b;

    public AdLoaderBuilderCall(ClientFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.a = factory;
        this.b = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new AdLoaderBuilder(b);
    }
}
