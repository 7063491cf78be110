// Stand-in for the measurement service client (renamed internal): runs calls once the remote service is
// connected, hands answers to bundle receivers and logs.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.ArrayList;
import java.util.List;

public final class ServiceConnector {
    public IMeasurementService service;
    public long lastUsedMillis;
    private final MeasurementHub hub;
    private final Thread workerThread;
    private final Delivery delivery;
    private final LogStreams logger = new LogStreams();
    private final List<Runnable> pending = new ArrayList<>();

    public ServiceConnector(MeasurementHub hub) {
        this.hub = hub;
        this.workerThread = Thread.currentThread();
        this.delivery = new Delivery(hub, logger);
    }

    public void checkThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkReady() {
        if (hub == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Delivery delivery() {
        return delivery;
    }

    public LogStreams logger() {
        return logger;
    }

    /** Runs the call now when connected, else once connect() is called. */
    public void runWhenConnected(Runnable call) {
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
        }
    }

    public void connect(IMeasurementService connected) {
        service = connected;
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void onServiceUsed() {
        lastUsedMillis = SystemClock.elapsedRealtime();
    }

    public AppInfo appInfo(boolean unused) {
        return new AppInfo(hub.context.getPackageName());
    }

    /** Hands answers to bundle receivers under the key "r". */
    public static final class Delivery {
        public final Object hub;
        private final LogStreams logger;

        Delivery(Object hub, LogStreams logger) {
            this.hub = hub;
            this.logger = logger;
        }

        public void sendBytes(BundleReceiver receiver, byte[] bytes) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("r", bytes);
            send(receiver, bundle);
        }

        public void sendList(BundleReceiver receiver, ArrayList<Bundle> list) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("r", list);
            send(receiver, bundle);
        }

        private void send(BundleReceiver receiver, Bundle bundle) {
            try {
                receiver.send(bundle);
            } catch (RemoteException e) {
                logger.error.logWithArg(e, "Error returning bundle to wrapper");
            }
        }
    }
}
