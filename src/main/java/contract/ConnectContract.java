package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Asks for the VPN consent before connecting. The result is true when the app may start the VPN:
 * at once when consent was given earlier, otherwise when the system dialog returns OK.
 */
public final class ConnectContract extends ActivityResultContract<Void, Boolean> {
    @Override
    public Intent createIntent(Context context, Void input) {
        // prepare returns an intent only while consent is still missing; otherwise
        // getSynchronousResult has already answered.
        return VpnService.prepare(context);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        // No consent intent means consent is already there, so no screen is shown.
        if (VpnService.prepare(context) == null) {
            return new SynchronousResult<>(Boolean.TRUE);
        }
        // Null makes the launcher open the consent screen.
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // The returned intent is ignored; only RESULT_OK counts as consent.
        return resultCode == Activity.RESULT_OK;
    }
}
