// Stand-in for FirebaseRemoteConfig (firebase-config is not served). Values come from the defaults
// (set from res/xml/remote_config_defaults.xml at start-up) and from the activated configs, which a
// fetch takes from the values published on the device (see configfetch.FetchHandler).
package remoteconfig;

import android.content.Context;

import com.google.android.gms.internal.measurement.SlotHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configfetch.FetchHandler;
import configfetch.RealtimeStream;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfigClient {
    public final Context context;
    public final Executor executor;
    public final ConfigCache defaultsCache;
    public final ConfigCache activatedCache;
    public final FetchHandler fetchHandler;
    /** Realtime holder: b = the ConfigUpdateListeners, c = the RealtimeStream. */
    public final SlotHolder realtime;

    public RemoteConfigClient(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "remote-config");
            t.setDaemon(true);
            return t;
        });
        this.defaultsCache = new ConfigCache(context, "defaults");
        this.activatedCache = new ConfigCache(context, "activate");
        this.fetchHandler = new FetchHandler(context, new ConfigCache(context, "fetch"), executor);
        this.realtime = new SlotHolder();
        this.realtime.a = this;
        this.realtime.b = new LinkedHashSet<ConfigUpdateListener>();
        this.realtime.c = new RealtimeStream(fetchHandler, realtime);
    }

    /** Makes the fetched configs the active ones when they are newer; true when they were. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            ConfigContainer fetched = fetchHandler.cache.peek();
            ConfigContainer active = activatedCache.peek();
            if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
                return false;
            }
            activatedCache.put(fetched);
            return true;
        });
    }

    /** The active value of key, else its default, else "". */
    public String getString(String key) {
        ConfigContainer active = activatedCache.peek();
        if (active != null && active.configs.has(key)) {
            return active.configs.optString(key);
        }
        ConfigContainer defaults = defaultsCache.peek();
        if (defaults != null && defaults.configs.has(key)) {
            return defaults.configs.optString(key);
        }
        return "";
    }
}
