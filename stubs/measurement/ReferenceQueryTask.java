// Stand-in for a measurement service call (renamed internal): reads the conditional user properties of an
// origin into the reference and wakes whoever waits on it.
package measurement;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceQueryTask implements Runnable {
    private final ServiceConnector connector;
    private final AtomicReference reference;
    private final String origin;
    private final String name;
    private final AppInfo app;

    public ReferenceQueryTask(ServiceConnector connector, AtomicReference reference, String origin, String name, AppInfo app) {
        this.connector = connector;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.app = app;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                IMeasurementService service = connector.service;
                if (service == null) {
                    connector.logger().error.log("Failed to get conditional properties; not connected to service");
                } else {
                    reference.set(service.getConditionalUserProperties(origin, name, app));
                    connector.onServiceUsed();
                }
            } catch (RemoteException e) {
                connector.logger().error.logWithArg(e, "Failed to get conditional properties; remote exception");
            } finally {
                reference.notify();
            }
        }
    }
}
