// Stands in for the Google Mobile Ads OMID session registry: open sessions by ad session id.
package omsessions;

import com.google.android.gms.internal.ads.xu;

import java.util.HashMap;

public class SessionRegistry {
    public final HashMap<String, xu> sessions = new HashMap<>();

    public static void startSession(SessionRegistry registry, String id) {
        xu session = new xu(id);
        session.start();
        registry.sessions.put(id, session);
    }
}
