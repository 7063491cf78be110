// Stand-in for an R8-merged measurement Runnable (renamed internal): kind 4 reads the conditional user
// properties of an origin and hands them to the receiver (an empty list when that fails).
package worker;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.ArrayList;
import java.util.List;

import measurement.AppInfo;
import measurement.IMeasurementService;
import measurement.ServiceConnector;

public final class ConditionalPropertiesTask implements Runnable {
    private final ServiceConnector connector;
    private final String origin;
    private final String name;
    private final AppInfo app;
    private final BundleReceiver receiver;
    public final int kind;

    public ConditionalPropertiesTask(ServiceConnector connector, String origin, String name, AppInfo app, BundleReceiver receiver, int kind) {
        this.connector = connector;
        this.origin = origin;
        this.name = name;
        this.app = app;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<Bundle> properties = new ArrayList<>();
        try {
            IMeasurementService service = connector.service;
            if (service == null) {
                connector.logger().error.log("Failed to get conditional properties; not connected to service");
            } else {
                List<Bundle> read = service.getConditionalUserProperties(origin, name, app);
                if (read != null) {
                    properties.addAll(read);
                }
                connector.onServiceUsed();
            }
        } catch (RemoteException e) {
            connector.logger().error.logWithArg(e, "Failed to get conditional properties; remote exception");
        } finally {
            connector.delivery().sendList(receiver, properties);
        }
    }
}
