// Stand-in for a Google Mobile Ads R8-merged executor (renamed internal, not served): runs tasks on its
// handler's thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class J3_2 implements Executor {
    private final Handler handler;
    public final int kind;

    public J3_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
