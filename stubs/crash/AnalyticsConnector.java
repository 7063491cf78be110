// Stands in for the Firebase Crashlytics breadcrumb handler that writes Analytics events into the core's log.
package crash;

public class AnalyticsConnector {
    public final SessionInfo core;

    public AnalyticsConnector(SessionInfo core) {
        this.core = core;
    }
}
