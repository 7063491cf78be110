// Stand-in for Firebase Remote Config's ConfigFetchHandler (firebase-config is not served). There is
// no config server here: the values published for this app are kept on the device in the
// SharedPreferences file "frc_remote_values" (key -> string value), and a fetch reads them from there.
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigContainer;

public final class FetchHandler {
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;

    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The last fetched configs. */
    public final ConfigCache cache;
    public final Executor executor;
    /** The values published for this app. */
    public final SharedPreferences remoteValues;

    public FetchHandler(Context context, ConfigCache cache, Executor executor) {
        this.metadata = new FetchMetadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.cache = cache;
        this.executor = executor;
        this.remoteValues = context.getSharedPreferences("frc_remote_values", Context.MODE_PRIVATE);
    }

    /** Fetches the published values now, keeps them as the fetched configs and notes the time. */
    public synchronized Task<ConfigContainer> fetchNow() {
        long now = System.currentTimeMillis();
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        try {
            JSONObject values = new JSONObject();
            for (Map.Entry<String, ?> e : remoteValues.getAll().entrySet()) {
                values.put(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.configsJson = values;
            builder.fetchTime = now;
            Task<ConfigContainer> stored = cache.put(builder.build());
            metadata.setLastFetchTime(now);
            return stored;
        } catch (JSONException e) {
            return com.google.android.gms.tasks.Tasks.forException(e);
        }
    }
}
