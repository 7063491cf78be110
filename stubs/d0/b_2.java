// Stand-in for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate (internal to
// datastore-preferences): the holder of a preferences DataStore's name, from which its file is made.
package d0;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
