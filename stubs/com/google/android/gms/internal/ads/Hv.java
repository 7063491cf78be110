// Stand-in for ParsableByteArray of the ExoPlayer copy inside Google Mobile Ads (renamed internal, not
// served): a is its data.
package com.google.android.gms.internal.ads;

public final class Hv {
    public byte[] a;

    public Hv(int limit) {
        this.a = new byte[limit];
    }
}
