// Stand-in for a Google Mobile Ads R8-merged holder (internal, not served): d is the object the
// task works for (the cache connection, or the attribution-reporting state).
package com.google.android.gms.internal.ads;

public final class TaskTarget {
    public Object d;

    public TaskTarget(Object d) {
        this.d = d;
    }
}
