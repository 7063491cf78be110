// Stands in for the Google Play services client telemetry client (a GMS client bound to the telemetry service).
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class TelemetryClient extends BaseGmsClient<TelemetryService> {
    public TelemetryClient(Context context, Looper looper) {
        super(context, looper, 270, new BaseConnectionCallbacks() {
            @Override
            public void onConnected(Bundle hint) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        }, result -> { }, null);
    }

    @Override
    protected TelemetryService createServiceInterface(IBinder binder) {
        return new TelemetryService(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return TelemetryService.DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
