// Stands in for the Google Analytics (play-services-measurement) main component: its logger and the hub it
// belongs to.
package measurement;

public class MeasurementComponent extends LoggingService {
    public Object hub;

    public MeasurementComponent() {
    }

    public MeasurementComponent(Object hub) {
        this.hub = hub;
    }
}
