// Stand-in for DefaultAudioSink of the ExoPlayer copy inside Google Mobile Ads (internal, not served):
// its current track, whether it plays, and how often the offload buffer asked for data.
package com.google.android.gms.internal.ads;

import android.media.AudioTrack;

public final class DefaultAudioSink {
    public AudioTrack track;
    public boolean playing;
    public int bufferEmptying;
}
