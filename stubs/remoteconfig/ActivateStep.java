// Stand-in for the Firebase Remote Config lambda of fetchAndActivate (firebase-config is not served).
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigClient config;

    public ActivateStep(RemoteConfigClient config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return config.activate();
    }
}
