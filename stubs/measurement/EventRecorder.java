// Stands in for the Google Analytics (play-services-measurement) event recorder: keeps the events,
// user properties and session resets it is given.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRecorder {
    /** One entry per event: origin, name, params, timestamp. */
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public int sessionResets;

    public void logEventInternal(String origin, String name, Bundle params, boolean z, boolean z2, long timestamp) {
        events.add(new Object[]{origin, name, params, timestamp});
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        events.add(new Object[]{origin, name, params, timestamp});
    }

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void resetSession() {
        sessionResets++;
    }
}
