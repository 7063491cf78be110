// Stand-in for FirebaseRemoteConfigSettings and its Builder (firebase-config is not served).
package remoteconfig;

public final class RemoteConfigSettings {
    public long minimumFetchInterval = configfetch.FetchHandler.DEFAULT_MIN_FETCH_INTERVAL;
}
