package app.adrevenue;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfigClient;

/**
 * Runs when a remote-config activation ends (kind 0 after fetch and activate on foreground, kind 1
 * after a realtime update). The activated values are live at once, since every reader asks the
 * client on demand, so this only reports the outcome.
 */
public final class ConfigActivationCallback implements OnCompleteListener<Boolean> {
    public final RemoteConfigClient config;
    public final Context context;
    public final int kind;

    public ConfigActivationCallback(RemoteConfigClient config, Context context, int kind) {
        this.config = config;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The result is the Boolean handed back by the activation task.
        if (task.isSuccessful()) {
            // Kind 0 is logged as a fetch; every other kind is logged as an update.
            Log.i("RemoteConfig", (kind == 0 ? "fetch" : "update") + " activated, changed: " + task.getResult());
        } else {
            // A failure is only logged: nothing here retries the activation.
            Log.w("RemoteConfig", (kind == 0 ? "fetch" : "update") + " not activated", task.getException());
        }
    }
}
