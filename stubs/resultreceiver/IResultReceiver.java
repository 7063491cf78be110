// Stands in for android.support.v4.os.IResultReceiver, the interface of the proxy and holder
// stand-ins in this package (the library's proxy and holder are not public).
package resultreceiver;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
