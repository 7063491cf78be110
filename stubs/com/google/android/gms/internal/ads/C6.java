// Stand-in for the Google Mobile Ads cache service proxy (ICacheService, renamed internal, not served).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.RemoteProxy;

public final class C6 extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.cache.ICacheService";

    public C6(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
