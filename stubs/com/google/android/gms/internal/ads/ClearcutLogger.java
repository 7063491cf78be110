// Stand-in for the Clearcut logger used by Google Mobile Ads (internal, not served): keeps each
// logged event's code and bytes.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class ClearcutLogger {
    public final List<Integer> codes = new ArrayList<>();
    public final List<byte[]> payloads = new ArrayList<>();

    public synchronized void log(int eventCode, byte[] payload) {
        codes.add(eventCode);
        payloads.add(payload);
    }
}
