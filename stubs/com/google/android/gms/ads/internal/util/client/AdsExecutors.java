// Stand-in for the Google Mobile Ads executors (not served): a and b run tasks on background threads.
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor a = Executors.newSingleThreadExecutor(r -> daemon(r, "ads-a"));
    public static final Executor b = Executors.newSingleThreadExecutor(r -> daemon(r, "ads-b"));

    private AdsExecutors() {
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
