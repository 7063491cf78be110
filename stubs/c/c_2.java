// Stands in for android.support.v4.os.IResultReceiver.Stub (the obfuscated name the code uses).
package c;

import android.os.Binder;
import android.os.IBinder;

public abstract class c_2 extends Binder implements b_2 {
    /** The transaction code of send. */
    public static final int b = 1;

    public c_2() {
        attachInterface(this, p);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
