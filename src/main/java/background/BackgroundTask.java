package background;

import app.adrevenue.VpnStateManager;
import app.storage.Storage;

import core.AppHelper;

/**
 * Work scheduled while the app is in the background. Kind 1 is the auto-stop: a VPN still connected
 * is stopped, and the stop is counted against the remote attempt cap.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 acts, and only while connected; a VPN already stopped adds nothing to the
        // count.
        if (this.kind == 1 && VpnStateManager.isConnected(VpnStateManager.currentState)) {
            AppHelper.sendCloseBroadcast();
            // Each auto-stop adds one to the stored count that the attempt cap is checked against.
            Storage.store.putInt(Storage.KEY_AUTO_STOP_COUNT, VpnStateManager.readAttemptCount() + 1);
        }
    }
}
