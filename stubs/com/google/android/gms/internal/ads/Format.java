// Stand-in for Format of the ExoPlayer copy inside Google Mobile Ads (internal, not served): m is
// the sample MIME type.
package com.google.android.gms.internal.ads;

public final class Format {
    public final String m;

    public Format(FormatBuilder builder) {
        this.m = builder.sampleMimeType;
    }
}
