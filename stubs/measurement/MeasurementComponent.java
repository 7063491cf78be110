// Stand-in for a measurement component (renamed internal): the hub it belongs to.
package measurement;

public class MeasurementComponent {
    public Object hub;

    public MeasurementComponent(Object hub) {
        this.hub = hub;
    }
}
