// Stand-in for androidx.work.multiprocess.RemoteWorkManagerClient (work-multiprocess, not served): its
// executor and the clean-up of its bound session.
package androidx.work.multiprocess;

import androidx.work.Logger;

import java.util.concurrent.Executor;

public final class RemoteWorkManagerClient {
    public static final String TAG = Logger.tagWithPrefix("RemoteWorkManagerClient");

    private final Executor executor;
    public Object session;

    public RemoteWorkManagerClient(Executor executor, Object session) {
        this.executor = executor;
        this.session = session;
    }

    public Executor getExecutor() {
        return executor;
    }

    /** Drops the bound session, so the next call binds again. */
    public void cleanUp() {
        session = null;
    }
}
