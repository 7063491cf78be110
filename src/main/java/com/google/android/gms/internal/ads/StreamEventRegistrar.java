package com.google.android.gms.internal.ads;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class StreamEventRegistrar {
  /**
   * The handler must exist before registration because stream events are delivered through it.
   */
  public void register(AudioTrack audioTrack) {
    Handler handler = this.handler;
    Objects.requireNonNull(handler);
    audioTrack.registerStreamEventCallback(new HandlerExecutor(handler, 1), callback);
  }

  public void unregister(AudioTrack audioTrack) {
    // Unregistering first stops new events from being queued while the handler is cleared.
    audioTrack.unregisterStreamEventCallback(callback);
    // A null token removes every pending callback and message on the handler, not only stream
    // events.
    handler.removeCallbacksAndMessages(/* token= */ null);
  }

  public final Handler handler;
  public final DefaultAudioSink sink;
  /**
   * Registration and removal both use this one instance, so it must not be replaced.
   */
  public final OffloadStreamEventCallback callback;

  public StreamEventRegistrar(DefaultAudioSink owner) {
    this.sink = owner;
    // Uses the looper of the constructing thread, so a registrar must be built on a thread that
    // has a Looper.
    handler = new Handler(Looper.myLooper());
    // Created last, so the registrar it receives already has its handler.
    callback =
        new OffloadStreamEventCallback(this);
  }
}
