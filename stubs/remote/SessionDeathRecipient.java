// Stand-in for the work-multiprocess RemoteCallback death recipient (not served): a dead binder fails the
// session.
package remote;

import android.os.IBinder;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    private final RemoteSession session;

    public SessionDeathRecipient(RemoteSession session) {
        this.session = session;
    }

    @Override
    public void binderDied() {
        session.onFailure("Binder died");
    }
}
