// Stand-in for the stream event callback of DefaultAudioSink in the ExoPlayer copy inside Google Mobile Ads
// (internal, not served): a data request or tear-down of the sink's playing track counts as the
// offload buffer emptying.
package com.google.android.gms.internal.ads;

import android.media.AudioTrack;

public final class OffloadStreamEventCallback extends AudioTrack.StreamEventCallback {
    private final StreamEventRegistrar owner;

    public OffloadStreamEventCallback(StreamEventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        bufferEmptying(track);
    }

    @Override
    public void onTearDown(AudioTrack track) {
        bufferEmptying(track);
    }

    private void bufferEmptying(AudioTrack track) {
        DefaultAudioSink sink = owner.sink;
        if (track.equals(sink.track) && sink.playing) {
            sink.bufferEmptying++;
        }
    }
}
