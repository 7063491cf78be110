// Stands in for android.support.v4.os.IResultReceiver.Stub.Proxy: the receiver interface over a remote binder.
package resultreceiver;

import android.os.IBinder;

public final class ResultReceiverProxy implements IResultReceiver {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
