// Stand-in for the measurement event builder (renamed internal): an event from its name, a copy of its
// parameters, its origin and time.
package measurement;

import android.os.Bundle;

public final class EventBuilder {
    public EventRecord build(String name, Bundle params, String origin, long timeMillis, boolean unused) {
        return new EventRecord(name, params == null ? new Bundle() : new Bundle(params), origin, timeMillis);
    }
}
