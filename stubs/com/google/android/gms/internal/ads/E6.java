// Stand-in for the Google Mobile Ads cache entry stream (renamed internal, not served): the contents with
// one byte of push-back; closing it drops the cache connection.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

import cache.CacheConnection;

public final class E6 extends PushbackInputStream {
    private final vt tracker;

    public E6(vt tracker, InputStream in) {
        super(in, 1);
        this.tracker = tracker;
    }

    @Override
    public void close() throws IOException {
        CacheConnection.disconnect((CacheConnection) tracker.d);
        super.close();
    }
}
