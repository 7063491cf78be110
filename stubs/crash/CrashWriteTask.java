// Stands in for the Firebase Crashlytics crash write: records the crash on the controller.
package crash;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

public class CrashWriteTask implements Callable<Void> {
    private final CrashHandlerCore core;
    private final long timestamp;
    private final Throwable th;
    private final Thread thread;

    /**
     * The settings are ignored here, unlike in Crashlytics.
     */
    public CrashWriteTask(CrashHandlerCore core, long timestamp, Throwable th, Thread thread, SettingsProvider settings) {
        this.core = core;
        this.timestamp = timestamp;
        this.th = th;
        this.thread = thread;
    }

    @Override
    public Void call() {
        core.writeCrash(timestamp, thread, th);
        return null;
    }
}
