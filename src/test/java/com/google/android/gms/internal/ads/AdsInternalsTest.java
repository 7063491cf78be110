/*
 * Tests three internals used in ad playback under Robolectric. PerformancePointCoverage is checked
 * against codec video capabilities built from a MediaFormat. StreamEventRegistrar is checked
 * forwarding AudioTrack stream events to a DefaultAudioSink only while it is registered.
 * SharedPairProvider is checked pairing a shared value with a new one. The stream-event test posts
 * a native-style event through dataRequest and drains the main looper so the event can reach the
 * sink.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.*;
import android.os.Looper;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import pairs.ValuePair;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsInternalsTest {
    /**
     * Builds AVC capabilities for a 1920x1080 format. When point is given, it becomes the
     * frame-rate range of one 1280x720 performance point. With null, the format has no performance
     * points at all.
     */
    private static MediaCodecInfo.VideoCapabilities video(String point) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        if (point != null) {
            format.setString("performance-point-1280x720-range", point);
        }
        return MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setColorFormats(new int[] {0x7f420888}).build()
                .getVideoCapabilities();
    }

    @Test
    public void performancePointCoverage() {
        // With no performance points the result is 0. A 30-30 point gives 2 at 30.9 fps but 1 at
        // 60 fps, so a rate just under 31 still counts as covered by a 30 fps point.
        assertEquals(0, PerformancePointCoverage.areResolutionAndFrameRateCovered(video(null), 1280, 720, 30));
        assertEquals(2, PerformancePointCoverage.areResolutionAndFrameRateCovered(video("30-30"), 1280, 720, 30.9));
        assertEquals(1, PerformancePointCoverage.areResolutionAndFrameRateCovered(video("30-30"), 1280, 720, 60));
    }

    @Test
    public void streamEventsReachThePlayingSinkUntilUnregistered() throws Exception {
        AudioTrack track = new AudioTrack.Builder().setBufferSizeInBytes(4096).build();
        ReflectionHelpers.setField(track, "mOffloaded", true); // the host has no offload output
        DefaultAudioSink sink = new DefaultAudioSink();
        sink.track = track;
        sink.playing = true;
        StreamEventRegistrar events = new StreamEventRegistrar(sink);
        events.register(track);
        dataRequest(track);
        // Delivery is asynchronous, so the loop polls up to 200 times. Each pass sleeps 10 ms and
        // drains the main looper, about 2 s in all, and stops as soon as bufferEmptying turns
        // nonzero.
        for (int i = 0; i < 200 && sink.bufferEmptying == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, sink.bufferEmptying);
        // After unregister the same event is posted again. A fixed 100 ms wait and a looper drain
        // give it time to arrive, and the count staying at 1 shows it no longer reaches the sink.
        events.unregister(track);
        dataRequest(track);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sink.bufferEmptying);
    }

    /**
     * Calls AudioTrack's static postEventFromNative by reflection, with the track behind a
     * WeakReference and fixed integer arguments, as a native event would arrive.
     */
    private static void dataRequest(AudioTrack track) {
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                ClassParameter.from(Object.class, new WeakReference<>(track)), ClassParameter.from(int.class, 9),
                ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, null));
    }

    @Test
    public void providerPairsTheSharedValueWithANewOne() {
        ValuePair pair = (ValuePair) new SharedPairProvider(new NewValueProvider()).h();
        assertSame(SharedValueHolder.a, pair.first);
        assertTrue(pair.second instanceof ProvidedValue);
    }
}
