// Stand-in for ParsableByteArray of the ExoPlayer copy inside Google Mobile Ads (internal, not served):
// a is its data.
package com.google.android.gms.internal.ads;

public final class ParsableByteArray {
    public byte[] a;

    public ParsableByteArray(int limit) {
        this.a = new byte[limit];
    }
}
