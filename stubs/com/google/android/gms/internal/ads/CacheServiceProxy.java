// Stand-in for the Google Mobile Ads cache service proxy (ICacheService, internal, not served).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.RemoteProxy;

public final class CacheServiceProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.cache.ICacheService";

    public CacheServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
