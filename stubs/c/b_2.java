// Stands in for android.support.v4.os.IResultReceiver (the obfuscated name the code uses).
package c;

import android.os.IInterface;

public interface b_2 extends IInterface {
    String p = "android.support.v4.os.IResultReceiver";
}
