// Stand-in for a Google Mobile Ads success sink (internal, not served): keeps each value with its
// code.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class SuccessSink {
    public final List<String> received = new ArrayList<>();

    public synchronized void b(String value, int code) {
        received.add(code + ":" + value);
    }
}
