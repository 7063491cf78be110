// Stand-in for the Google Mobile Ads cache service connection (internal, not served).
package cache;

public final class CacheConnection {
    public boolean connected = true;

    public static void disconnect(CacheConnection connection) {
        synchronized (connection) {
            connection.connected = false;
        }
    }
}
