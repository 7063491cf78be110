// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config is not served).
package remoteconfig;

public interface ConfigUpdateListener {
    /** update is the set of keys whose fetched values changed. */
    void onUpdate(Object update);

    void onError(Exception error);
}
