package com.google.android.gms.internal.ads;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class lI {
  /**
   * The handler must exist before registration because stream events are delivered through it.
   */
  public void a(AudioTrack audioTrack) {
    Handler handler = this.a;
    Objects.requireNonNull(handler);
    audioTrack.registerStreamEventCallback(new J3_2(handler, 1), b);
  }

  public void b(AudioTrack audioTrack) {
    audioTrack.unregisterStreamEventCallback(b);
    // A null token removes every pending callback and message on the handler, not only stream
    // events.
    a.removeCallbacksAndMessages(/* token= */ null);
  }

  public final Handler a;
  public final mI c;
  public final kI b;

  public lI(mI owner) {
    this.c = owner;
    // Uses the looper of the constructing thread, so an lI must be built on a thread that has a
    // Looper.
    a = new Handler(Looper.myLooper());
    b =
        new kI(this);
  }
}
