// Stand-in for an R8-merged Runnable filed under the Google Mobile Ads package (not served): the same
// work-multiprocess follow-up as RemoteDispatchRunnable, under the other name the build gives it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import app.dispatch.DispatchTask;

public final class WorkDispatchRunnable extends RemoteDispatchRunnable {
    public WorkDispatchRunnable(DispatchTask task, IInterface service, int kind, boolean unused) {
        super(task, service, kind, unused);
    }
}
