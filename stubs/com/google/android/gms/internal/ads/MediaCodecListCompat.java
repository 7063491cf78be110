// Stand-in for the MediaCodecList compat interface of the ExoPlayer copy inside Google Mobile Ads
// (internal, not served).
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface MediaCodecListCompat {
    /** Number of codecs. */
    int a();

    /** The codec at an index. */
    MediaCodecInfo x(int index);

    /** Whether secure decoders are listed apart. */
    boolean b();

    /** Whether a feature is supported. */
    boolean c(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    /** Whether a feature is required. */
    boolean f(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
