// Stands in for the Google Analytics (play-services-measurement-sdk-api) measurement client: its listener
// list, log tag, remote service (null until loaded) and worker.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class h0_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public Service i;
    /** Wrappers registered while no remote service is there. */
    public final List<f0_2> pending = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void f(Runnable runnable) {
        worker.execute(runnable);
    }

    public interface Service {
        void registerOnMeasurementEventListener(f0_2 listener) throws RemoteException;
    }
}
