// Stand-in for Firebase Sessions' SettingsCache (firebase-sessions is not served): the session
// settings kept in a preferences DataStore.
package sessions;

import androidx.datastore.core.DataStore;

public final class SettingsCache {
    public final DataStore dataStore;

    public SettingsCache(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
