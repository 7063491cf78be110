// Stand-in for a Google Mobile Ads queued request entry (internal, not served): what is queued
// and reported.
package com.google.android.gms.internal.ads;

public final class QueuedRequest {
    public final String a;

    public QueuedRequest(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
