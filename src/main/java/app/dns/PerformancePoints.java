package app.dns;

import android.media.MediaCodecInfo;

/**
 * Video performance points (API 29+): a requested size and frame rate, and the 720p at 60 fps point
 * a decoder must cover before its reported points are trusted.
 */
public final class PerformancePoints {
    private PerformancePoints() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(int width, int height, int frameRate) {
        // This constructor exists only from API 29.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    /** Nothing to set up: the point type exists from API 29, the only level this is called on. */
    public static void prepare() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint reference() {
        // 1280x720 at 60 fps. A decoder whose points do not cover this one is not relied on.
        return create(1280, 720, 60);
    }
}
