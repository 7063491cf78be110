// Stand-in for an R8-merged Runnable filed under the Google Mobile Ads package (not served): the
// work-multiprocess follow-up that runs the dispatcher (the task's second) on the bound service and answers
// through the session (the task's fourth); a failure fails the session.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import app.dispatch.DispatchTask;
import remote.RemoteDispatcher;
import remote.RemoteSession;
import remote.SessionCallbacks;

public class RemoteDispatchRunnable implements Runnable {
    private final DispatchTask task;
    private final IInterface service;
    public final int kind;

    public RemoteDispatchRunnable(DispatchTask task, IInterface service, int kind, boolean unused) {
        this.task = task;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        RemoteSession session = (RemoteSession) task.fourth;
        try {
            ((RemoteDispatcher) task.second).execute(service, session);
        } catch (Throwable error) {
            SessionCallbacks.fail(session, error);
        }
    }
}
