// Stand-in for Firebase Remote Config's realtime client (firebase-config is not served). Instead of a
// server stream it watches the published values on the device (FetchHandler.remoteValues): when they
// change it fetches them and tells every registered ConfigUpdateListener which keys changed.
package configfetch;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.SlotHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import remoteconfig.ConfigContainer;
import remoteconfig.ConfigUpdateListener;

public final class RealtimeStream {
    public final FetchHandler handler;
    /** The realtime holder: b is the set of ConfigUpdateListeners. */
    public final SlotHolder holder;
    private SharedPreferences.OnSharedPreferenceChangeListener watcher;

    public RealtimeStream(FetchHandler handler, SlotHolder holder) {
        this.handler = handler;
        this.holder = holder;
    }

    /** Starts watching once; delayMs is a retry backoff, and there is no connection here to retry. */
    public synchronized void beginStream(long delayMs) {
        if (watcher != null) {
            return;
        }
        watcher = (prefs, key) -> onPublished();
        handler.remoteValues.registerOnSharedPreferenceChangeListener(watcher);
    }

    public synchronized boolean isStreaming() {
        return watcher != null;
    }

    private void onPublished() {
        ConfigContainer before = handler.cache.peek();
        ConfigContainer after = handler.fetchNow().getResult();
        Set<String> changed = changedKeys(before == null ? new JSONObject() : before.configs, after.configs);
        if (changed.isEmpty()) {
            return;
        }
        Collection<Object> listeners;
        synchronized (holder) {
            listeners = new ArrayList<>((LinkedHashSet<?>) holder.b);
        }
        for (Object listener : listeners) {
            ((ConfigUpdateListener) listener).onUpdate(changed);
        }
    }

    private static Set<String> changedKeys(JSONObject a, JSONObject b) {
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = a.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        for (Iterator<String> it = b.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Set<String> changed = new HashSet<>();
        for (String key : keys) {
            if (!a.optString(key, "\u0000").equals(b.optString(key, "\u0000"))) {
                changed.add(key);
            }
        }
        return changed;
    }
}
