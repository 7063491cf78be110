// Stand-in for the measurement engine scheduler (renamed internal): the engine its tasks run against.
package measurement;

public final class EngineScheduler {
    public final MeasurementEngine engine;

    public EngineScheduler(MeasurementEngine engine) {
        this.engine = engine;
    }
}
