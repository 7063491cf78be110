// Stand-in for a Google Mobile Ads protobuf message builder (renamed internal, not served).
package com.google.android.gms.internal.ads;

public final class n4_2 {
    private final byte[] bytes;

    public n4_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** build. */
    public Object c() {
        return new s4_2(bytes);
    }
}
