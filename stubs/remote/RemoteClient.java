// Stand-in for androidx.work.multiprocess.ListenableWorkerImplClient (work-multiprocess, not served): the
// executor its follow-ups run on.
package remote;

import androidx.work.Logger;

import java.util.concurrent.Executor;

public final class RemoteClient {
    public static final String TAG = Logger.tagWithPrefix("ListenableWorkerImplClient");

    public final Executor executor;

    public RemoteClient(Executor executor) {
        this.executor = executor;
    }
}
