// Stand-in for the work-multiprocess failure helper (ListenableWorkerImplClient.failureCallback, not
// served): the session fails with the error's message.
package remote;

public final class SessionCallbacks {
    private SessionCallbacks() {
    }

    public static void fail(RemoteSession session, Throwable error) {
        session.onFailure(error.getMessage());
    }
}
