// Stands in for the Firebase Sessions session event (its type and session ids).
package sessions;

public class SessionEvent {
    public final String eventType;
    public final String sessionId;
    public final String firstSessionId;

    public SessionEvent(String eventType, String sessionId, String firstSessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
    }
}
