// Stands in for android.support.v4.os.IResultReceiver.Stub.
package resultreceiver;

import android.os.Binder;
import android.os.IBinder;

public abstract class ResultReceiverStub extends Binder implements IResultReceiver {
    /** The transaction code of send. */
    public static final int TRANSACTION_SEND = 1;

    public ResultReceiverStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
