// Stand-in for a Google Mobile Ads R8-merged comparator (internal, not served); kind 5 orders
// shingle entries by word count, then by hash.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class ShingleComparator implements Comparator<Object> {
    public final int kind;

    public ShingleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        ShingleEntry a = (ShingleEntry) x;
        ShingleEntry b = (ShingleEntry) y;
        int byWords = Integer.compare(a.c, b.c);
        return byWords != 0 ? byWords : Long.compare(a.a, b.a);
    }
}
