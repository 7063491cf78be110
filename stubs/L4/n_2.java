// Stand-in for Firebase Sessions' SettingsCache (firebase-sessions is not served): the session
// settings kept in a preferences DataStore.
package L4;

import androidx.datastore.core.DataStore;

public final class n_2 {
    public final DataStore dataStore;

    public n_2(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
