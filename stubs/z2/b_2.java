// Stand-in for the Google Mobile Ads executors (not served): a and b run tasks on background threads.
package z2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor a = Executors.newSingleThreadExecutor(r -> daemon(r, "ads-a"));
    public static final Executor b = Executors.newSingleThreadExecutor(r -> daemon(r, "ads-b"));

    private b_2() {
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
