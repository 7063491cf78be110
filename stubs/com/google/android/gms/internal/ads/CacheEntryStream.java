// Stand-in for the Google Mobile Ads cache entry stream (internal, not served): the contents with
// one byte of push-back; closing it drops the cache connection.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

import cache.CacheConnection;

public final class CacheEntryStream extends PushbackInputStream {
    private final TaskTarget tracker;

    public CacheEntryStream(TaskTarget tracker, InputStream in) {
        super(in, 1);
        this.tracker = tracker;
    }

    @Override
    public void close() throws IOException {
        CacheConnection.disconnect((CacheConnection) tracker.d);
        super.close();
    }
}
