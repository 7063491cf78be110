// Stand-in for androidx.work.multiprocess.RemoteDispatcher (work-multiprocess, not served): the call made
// on the bound service, answering through the session.
package remote;

public interface RemoteDispatcher<T> {
    void execute(T service, RemoteSession session) throws Throwable;
}
