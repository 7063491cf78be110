// Stand-in for MediaCodecInfo of the ExoPlayer copy inside Google Mobile Ads (internal, not served):
// a decoder's name and capabilities (d).
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public final class DecoderInfo {
    public final String a;
    public final MediaCodecInfo.CodecCapabilities d;

    public DecoderInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.a = name;
        this.d = capabilities;
    }
}
