// Stand-in for the Firebase Remote Config lambda of setConfigSettingsAsync (firebase-config is not
// served): stores the settings in the fetch metadata.
package remoteconfig;

import java.util.concurrent.Callable;

public final class SettingsStep implements Callable<Void> {
    public final RemoteConfigClient config;
    public final int kind;
    public final RemoteConfigSettings settings;

    public SettingsStep(RemoteConfigClient config, int kind, RemoteConfigSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
