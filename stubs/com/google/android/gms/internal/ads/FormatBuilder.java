// Stand-in for Format.Builder of the ExoPlayer copy inside Google Mobile Ads (internal, not served).
package com.google.android.gms.internal.ads;

public final class FormatBuilder {
    public String sampleMimeType;

    /** setSampleMimeType. */
    public FormatBuilder f(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }
}
