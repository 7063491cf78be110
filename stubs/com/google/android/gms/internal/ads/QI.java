// Stand-in for MediaCodecUtil.DecoderQueryException of the ExoPlayer copy inside Google Mobile Ads (renamed
// internal, not served).
package com.google.android.gms.internal.ads;

public final class QI extends Exception {
    public QI(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
