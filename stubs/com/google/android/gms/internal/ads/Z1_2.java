// Stand-in for Format.Builder of the ExoPlayer copy inside Google Mobile Ads (renamed internal, not served).
package com.google.android.gms.internal.ads;

public final class Z1_2 {
    public String sampleMimeType;

    /** setSampleMimeType. */
    public Z1_2 f(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }
}
