package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

import java.util.List;

import app.dns.PerformancePoints;

public abstract class PerformancePointCoverage {
    /**
     * Returns 0 when no decision is possible, 2 when a supported performance point covers the
     * requested size and rate, otherwise 1. The probe below can change a 1 into 0.
     */
    public static int areResolutionAndFrameRateCovered(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        // The platform returns null when the codec declares no performance points.
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        // With no declared points there is nothing to compare, so the caller gets "undecided".
        if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty()) {
            return 0;
        }
        // The frame rate is cast down to int, so 29.97 is checked as 29.
        MediaCodecInfo.VideoCapabilities.PerformancePoint target = PerformancePoints.create(width, height, (int) frameRate);
        // Linear scan; the first covering point settles the answer as 2.
        int pointIndex = 0;
        int result = 1;
        while (true) {
            if (pointIndex < supportedPerformancePoints.size()) {
                if (supportedPerformancePoints.get(pointIndex).covers(target)) {
                    result = 2;
                    break;
                }
                pointIndex++;
            } else {
                break;
            }
        }
        // The probe runs once per process: after SharedStatics.b is set it is skipped, and a cached result is
        // not re-read on later calls.
        if (result == 1 && SharedStatics.b == null) {
            // Probe the first "video/avc" decoder reporting performance points once; the outcome is cached in SharedStatics.b
            boolean ignorePerformancePoints = true;
            // When PlayerUtil.a is at least 35, ignorePerformancePoints is false with no probing, so a
            // result of 1 is returned as is.
            if (PlayerUtil.a >= 35) {
                ignorePerformancePoints = false;
            } else {
                try {
                    FormatBuilder builder = new FormatBuilder();
                    // The probe looks only at H.264 decoders, whatever codec videoCapabilities
                    // belongs to.
                    builder.f("video/avc");
                    Format format = new Format(builder);
                    if (format.m != null) {
                        ImmutableList codecs = MediaCodecUtil.d(format, false, false);
                        int codecIndex = 0;
                        while (true) {
                            if (codecIndex >= codecs.d) {
                                break;
                            } else if (!(((DecoderInfo) codecs.get(codecIndex)).d == null || ((DecoderInfo) codecs.get(codecIndex)).d.getVideoCapabilities() == null)) {
                                List<MediaCodecInfo.VideoCapabilities.PerformancePoint> decoderPoints = ((DecoderInfo) codecs.get(codecIndex)).d.getVideoCapabilities().getSupportedPerformancePoints();
                                if (!(decoderPoints == null || decoderPoints.isEmpty())) {
                                    PerformancePoints.prepare();
                                    MediaCodecInfo.VideoCapabilities.PerformancePoint reference = PerformancePoints.reference();
                                    int referenceIndex = 0;
                                    while (true) {
                                        if (referenceIndex < decoderPoints.size()) {
                                            // One covering point on that decoder is enough to
                                            // trust performance points.
                                            if (decoderPoints.get(referenceIndex).covers(reference)) {
                                                ignorePerformancePoints = false;
                                                break;
                                            }
                                            referenceIndex++;
                                        } else {
                                            break;
                                        }
                                    }
                                    // Only the first decoder that reports performance points is
                                    // checked; the loop stops after it whether or not it covers
                                    // the reference.
                                    break;
                                }
                            }
                            codecIndex++;
                        }
                    }
                } catch (DecoderQueryException unused) {
                }
            }
            // A failed lookup, caught as DecoderQueryException, keeps ignorePerformancePoints true, so the cached
            // value then turns every later 1 into 0 for this process.
            SharedStatics.b = Boolean.valueOf(ignorePerformancePoints);
            // Only the call that fills SharedStatics.b can return 0 from here; later calls skip
            // this block and return 1 as is.
            if (ignorePerformancePoints) {
                return 0;
            }
        }
        // Reached with 2, or with 1 when the probe found a covering decoder or had already run.
        return result;
    }
}
