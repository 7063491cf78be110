// Stand-in for the Google Mobile Ads opened cache entry (internal, not served): its stream, flags
// and value.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public final class OpenedCacheEntry {
    public final InputStream a;
    public final boolean b;
    public final boolean c;
    public final long d;
    public final boolean e;

    public OpenedCacheEntry(InputStream in, boolean b, boolean c, long d, boolean e) {
        this.a = in;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
