// Stand-in for Firebase Remote Config's ConfigMetadataClient (firebase-config is not served): the
// fetch settings and the time of the last fetch, in a SharedPreferences file.
package configfetch;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLastFetchTime() {
        return prefs.getLong("last_fetch_time_in_millis", 0L);
    }

    void setLastFetchTime(long millis) {
        prefs.edit().putLong("last_fetch_time_in_millis", millis).commit();
    }
}
