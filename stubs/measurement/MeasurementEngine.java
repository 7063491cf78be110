// Stand-in for the measurement engine (renamed internal): its clock and builder, and the events handed to
// it, with the app id each came for.
package measurement;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementEngine {
    private final EventBuilder builder = new EventBuilder();
    public final List<EventRecord> events = new ArrayList<>();
    public final List<String> appIds = new ArrayList<>();

    public EventBuilder eventBuilder() {
        return builder;
    }

    public Clock clock() {
        return DefaultClock.getInstance();
    }

    public synchronized void handleEvent(EventRecord event, String appId) {
        events.add(event);
        appIds.add(appId);
    }
}
