// Stands in for the Google Analytics (play-services-measurement-sdk-api) runnable that registers a listener
// wrapper on the measurement client's worker.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class i0_2 implements Runnable {
    private final h0_2 client;
    private final f0_2 wrapper;

    public i0_2(h0_2 client, f0_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (client.i == null) {
            client.pending.add(wrapper);
            return;
        }
        try {
            client.i.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener", e);
        }
    }
}
