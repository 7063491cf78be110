package app.sync;

/**
 * Stands in for com.google.firebase.sessions.api.SessionSubscriber.Name (Firebase Sessions is not
 * served).
 */
public enum SubscriberName {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
