/*
 * Each pushed update triggers activation of the values already fetched by the client, and kind 1
 * makes the callback log it as an update; a stream error is only logged, and nothing here retries
 * it.
 */
package app.adrevenue;

import android.content.Context;
import android.util.Log;

import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteConfigClient;

/**
 * Realtime remote-config listener: activates the values of each update as it arrives.
 */
public final class RealtimeConfigListener implements ConfigUpdateListener {
    public final RemoteConfigClient config;
    public final Context context;

    public RealtimeConfigListener(RemoteConfigClient config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void onUpdate(Object update) {
        config.activate().addOnCompleteListener(new ConfigActivationCallback(config, context, 1));
    }

    @Override
    public void onError(Exception error) {
        Log.w("RemoteConfig", "realtime update failed", error);
    }
}
