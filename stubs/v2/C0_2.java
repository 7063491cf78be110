// Stand-in for a Google Mobile Ads Runnable (R8-merged, not served); kind 0 ends the SDK
// initialization on the thread that runs it.
package v2;

import android.content.Context;

public final class C0_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public C0_2(Object owner, int kind, Object arg) {
        this.a = owner;
        this.b = kind;
        this.c = arg;
    }

    @Override
    public void run() {
        if (b == 0) {
            ((D0_2) a).r((Context) c);
        }
    }
}
