// Stand-in for a Google Mobile Ads protobuf message (renamed internal, not served).
package com.google.android.gms.internal.ads;

public final class s4_2 {
    private final byte[] bytes;

    public s4_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** toByteArray. */
    public byte[] d() {
        return bytes.clone();
    }
}
