// Stands in for the Firebase Crashlytics core: when the session started and its controller.
package crash;

public class SessionInfo {
    public final long startTime;
    public final CrashHandlerCore controller;

    public SessionInfo(CrashHandlerCore controller, long startTime) {
        this.controller = controller;
        this.startTime = startTime;
    }
}
