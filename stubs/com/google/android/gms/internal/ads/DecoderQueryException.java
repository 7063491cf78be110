// Stand-in for MediaCodecUtil.DecoderQueryException of the ExoPlayer copy inside Google Mobile Ads
// (internal, not served).
package com.google.android.gms.internal.ads;

public final class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
