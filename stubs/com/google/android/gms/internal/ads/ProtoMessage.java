// Stand-in for a Google Mobile Ads protobuf message (internal, not served).
package com.google.android.gms.internal.ads;

public final class ProtoMessage {
    private final byte[] bytes;

    public ProtoMessage(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** toByteArray. */
    public byte[] d() {
        return bytes.clone();
    }
}
