// Stand-in for a Google Mobile Ads R8-merged holder (renamed internal, not served): d is the object the
// task works for (the cache connection, or the attribution-reporting state).
package com.google.android.gms.internal.ads;

public final class vt {
    public Object d;

    public vt(Object d) {
        this.d = d;
    }
}
