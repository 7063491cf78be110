// Stands in for the Google Mobile Ads OMID session registry: open sessions by ad session id.
package omsessions;

import com.google.android.gms.internal.ads.OmidAdSession;
import java.util.HashMap;

public class SessionRegistry {
    public final HashMap<String, OmidAdSession> sessions = new HashMap<>();

    public static void startSession(SessionRegistry registry, String id) {
        OmidAdSession session = new OmidAdSession(id);
        session.start();
        registry.sessions.put(id, session);
    }
}
