package handlers;

import androidx.activity.result.ActivityResultCallback;

import app.service.VpnState;

import com.meldetra.pty.mivi.MainActivity;

/**
 * Result of the VPN consent request on the main screen; kind 3 starts the connect flow when
 * consent is given, a refusal leaves the screen as it is.
 */
public final class ResultHandler implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // A null result counts as a refusal.
        if (granted != null && granted.booleanValue()) {
            // The target is cast, so this handler must be built with a MainActivity.
            MainActivity.handleState((MainActivity) this.target, VpnState.Connecting);
        }
    }
}
