// Stand-in for Format of the ExoPlayer copy inside Google Mobile Ads (renamed internal, not served): m is
// the sample MIME type.
package com.google.android.gms.internal.ads;

public final class I2_2 {
    public final String m;

    public I2_2(Z1_2 builder) {
        this.m = builder.sampleMimeType;
    }
}
