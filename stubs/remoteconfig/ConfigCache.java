// Stand-in for Firebase Remote Config's ConfigCacheClient (firebase-config is not served): keeps one
// ConfigContainer in memory and in a SharedPreferences file, so it survives a restart.
package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;

public final class ConfigCache {
    private final SharedPreferences file;
    private ConfigContainer container;
    private boolean read;

    public ConfigCache(Context context, String name) {
        this.file = context.getSharedPreferences("frc_" + name, Context.MODE_PRIVATE);
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer value) {
        container = value;
        read = true;
        try {
            file.edit().putString("container", value.toJson()).apply();
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(value);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(peek());
    }

    /** The container, or null when none was ever put. */
    public synchronized ConfigContainer peek() {
        if (!read) {
            read = true;
            String json = file.getString("container", null);
            if (json != null) {
                try {
                    container = ConfigContainer.fromJson(json);
                } catch (JSONException e) {
                    Log.w("FirebaseRemoteConfig", "Stored configs could not be read.", e);
                }
            }
        }
        return container;
    }
}
