// Stand-in for the Google Mobile Ads cache service client (internal, not served): the connected
// service and whether it takes the second request kind.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public final class CacheServiceClient {
    private final CacheServiceProxy service;
    private final boolean secondKind;

    public CacheServiceClient(CacheServiceProxy service, boolean secondKind) {
        this.service = service;
        this.secondKind = secondKind;
    }

    /** The connected service. */
    public IInterface t() {
        return service;
    }

    /** True when the service takes request kind 2. */
    public boolean z() {
        return secondKind;
    }
}
