// Stand-in for the Firebase Remote Config fetch-if-expired continuation (firebase-config is not
// served): the cached configs are kept while they are younger than the minimum fetch interval,
// otherwise the published values are fetched.
package configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import remoteconfig.ConfigContainer;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final FetchHandler handler;
    public final long minIntervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minIntervalSeconds = minIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        long age = System.currentTimeMillis() - handler.metadata.getLastFetchTime();
        if (cached.isSuccessful() && cached.getResult() != null && age < minIntervalSeconds * 1000L) {
            return Tasks.forResult(cached.getResult());
        }
        // The custom headers go unused here; the real fetch sends them to the server.
        return handler.fetchNow();
    }
}
