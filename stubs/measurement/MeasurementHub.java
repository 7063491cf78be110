// Stand-in for the measurement hub (renamed internal): the app context and the service client.
package measurement;

import android.content.Context;

public final class MeasurementHub {
    public final Context context;
    private final ServiceConnector connector;

    public MeasurementHub(Context context) {
        this.context = context;
        this.connector = new ServiceConnector(this);
    }

    public ServiceConnector serviceConnector() {
        return connector;
    }
}
