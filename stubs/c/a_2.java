// Stands in for android.support.v4.os.IResultReceiver.Stub.Proxy (the obfuscated name the code uses):
// the receiver interface over a remote binder.
package c;

import android.os.IBinder;

public final class a_2 implements b_2 {
    public IBinder a;

    @Override
    public IBinder asBinder() {
        return a;
    }
}
