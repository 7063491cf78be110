// Stand-in for MediaCodecUtil of the ExoPlayer copy inside Google Mobile Ads (internal, not served):
// the platform's decoders for a format's MIME type.
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** getDecoderInfos: decoders (secure ones only when asked) that handle the MIME type. */
    public static ImmutableList d(Format format, boolean secure, boolean tunneling) throws DecoderQueryException {
        // Queried anew each call; ExoPlayer's MediaCodecUtil caches results per MIME type and
        // flags.
        List<DecoderInfo> decoders = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(format.m)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    if ((!secure || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
                            && (!tunneling || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback))) {
                        decoders.add(new DecoderInfo(info.getName(), caps));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new DecoderQueryException(e);
        }
        return new ImmutableList(decoders);
    }
}
