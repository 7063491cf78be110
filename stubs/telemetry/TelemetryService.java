// Stands in for the Google Play services client telemetry service proxy.
package telemetry;

import android.os.IBinder;

import binder.BinderProxy;

public class TelemetryService extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public TelemetryService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
