// Stands in for the Google Analytics (play-services-measurement) main component.
package measurement;

public class MeasurementComponent extends LoggingService {
}
