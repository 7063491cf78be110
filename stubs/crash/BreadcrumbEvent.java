// Stands in for the Firebase Crashlytics log write: one breadcrumb at a time relative to the session start.
package crash;

public class BreadcrumbEvent implements Runnable {
    private final CrashHandlerCore core;
    private final long timestamp;
    private final String msg;

    public BreadcrumbEvent(CrashHandlerCore core, long timestamp, String msg) {
        this.core = core;
        this.timestamp = timestamp;
        this.msg = msg;
    }

    @Override
    public void run() {
        core.writeToLog(timestamp, msg);
    }
}
