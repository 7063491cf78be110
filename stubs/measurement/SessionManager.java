// Stands in for the Google Analytics (play-services-measurement) session manager: its thread and
// initialization checks, prefs, logger and event recorder.
package measurement;

import service.ServiceBase;

public class SessionManager extends ServiceBase {
    public final Object service;
    public boolean initialized = true;
    public Thread worker;
    private final SessionPrefs sessionPrefs = new SessionPrefs();
    private final EventRecorder recorder = new EventRecorder();

    public SessionManager(MeasurementComponent service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SessionPrefs prefs() {
        return sessionPrefs;
    }

    public EventRecorder events() {
        return recorder;
    }
}
