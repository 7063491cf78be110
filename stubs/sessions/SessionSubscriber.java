package sessions;

/**
 * Stands in for com.google.firebase.sessions.api.SessionSubscriber (Firebase Sessions is not served).
 * The code only stores subscribers, so no member is called.
 */
public interface SessionSubscriber {
}
