// Stands in for Firebase Sessions' event encoder (a merged lambda in the build): a session event as JSON bytes.
package events;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import sessions.SessionEvent;

public class EventTransformer implements Transformer<SessionEvent, byte[]> {
    public EventTransformer(Object owner, int kind) {
    }

    @Override
    public byte[] apply(SessionEvent event) {
        try {
            JSONObject json = new JSONObject();
            json.put("event_type", event.eventType);
            json.put("session_id", event.sessionId);
            json.put("first_session_id", event.firstSessionId);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
