// Stand-in for the measurement bundle receiver (IBundleReceiver, renamed internal): keeps the last bundle
// it was given and wakes whoever waits for it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public class BundleReceiver {
    public Bundle received;

    public synchronized void send(Bundle bundle) throws RemoteException {
        received = bundle;
        notifyAll();
    }
}
