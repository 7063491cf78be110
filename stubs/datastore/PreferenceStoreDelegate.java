// Stand-in for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate (internal to
// datastore-preferences): the holder of a preferences DataStore's name, from which its file is made.
package datastore;

public final class PreferenceStoreDelegate {
    public final String name;

    public PreferenceStoreDelegate(String name) {
        this.name = name;
    }
}
