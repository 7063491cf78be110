// Stand-in for a Google Mobile Ads protobuf message builder (internal, not served).
package com.google.android.gms.internal.ads;

public final class ProtoMessageBuilder {
    private final byte[] bytes;

    public ProtoMessageBuilder(byte[] bytes) {
        this.bytes = bytes;
    }

    /** build. */
    public Object c() {
        return new ProtoMessage(bytes);
    }
}
