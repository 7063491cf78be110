// Stands in for the Google Analytics (play-services-measurement) in-process service: its enabled flag and event manager.
package measurement;

public class MeasurementService {
    public boolean enabled = true;
    private final EventRecorder manager = new EventRecorder();

    public boolean isEnabled() {
        return enabled;
    }

    public EventRecorder eventManager() {
        return manager;
    }
}
