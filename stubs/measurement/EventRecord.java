// Stand-in for the measurement event parcel (renamed internal): name, parameters, origin and time.
package measurement;

import android.os.Bundle;

public final class EventRecord {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timeMillis;

    public EventRecord(String name, Bundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }
}
