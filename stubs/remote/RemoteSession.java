// Stand-in for androidx.work.multiprocess.RemoteCallback (work-multiprocess, not served): the bound binder,
// its death recipient and the future of the call's answer.
package remote;

import android.os.IBinder;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.NoSuchElementException;

public class RemoteSession {
    public IBinder binder;
    public final SessionDeathRecipient deathRecipient = new SessionDeathRecipient(this);
    public final SettableFuture<byte[]> result = SettableFuture.create();

    public void onSuccess(byte[] response) {
        result.set(response);
        cleanUp();
    }

    public void onFailure(String error) {
        result.setException(new RuntimeException(error));
        cleanUp();
    }

    /** Unlinks the death recipient and forgets the binder. */
    public void cleanUp() {
        IBinder linked = binder;
        if (linked != null) {
            try {
                linked.unlinkToDeath(deathRecipient, 0);
            } catch (NoSuchElementException ignored) {
            }
            binder = null;
        }
    }
}
