// Stands in for the Google Analytics (play-services-measurement-sdk-api) runnable that registers a listener
// wrapper on the measurement client's worker.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerWrapper wrapper;

    public RegisterListenerTask(MeasurementClient client, EventListenerWrapper wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (client.service == null) {
            client.pending.add(wrapper);
            return;
        }
        try {
            client.service.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(client.tag, "Failed to register event listener", e);
        }
    }
}
