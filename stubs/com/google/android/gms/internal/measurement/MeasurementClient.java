// Stands in for the Google Analytics (play-services-measurement-sdk-api) measurement client: its listener
// list, log tag, remote service (null until loaded) and worker.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementClient {
    public final String tag = "FA";
    public final List listeners = new ArrayList();
    public Service service;
    /** Wrappers registered while no remote service is there. */
    public final List<EventListenerWrapper> pending = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void execute(Runnable runnable) {
        worker.execute(runnable);
    }

    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;
    }
}
