// Stand-in for a measurement component (renamed internal of play-services-measurement): the hub it belongs to,
// its logger, its enabled flag and event manager.
package measurement;

public class MeasurementComponent extends LoggingService {
    public Object hub;
    public boolean enabled = true;
    private final EventRecorder manager = new EventRecorder();

    public MeasurementComponent() {
    }

    public MeasurementComponent(Object hub) {
        this.hub = hub;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EventRecorder eventManager() {
        return manager;
    }
}
