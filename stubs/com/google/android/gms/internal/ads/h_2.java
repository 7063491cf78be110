// Stand-in for a Google Mobile Ads R8-merged comparator (renamed internal, not served); kind 5 orders
// shingle entries by word count, then by hash.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class h_2 implements Comparator<Object> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        j6_2 a = (j6_2) x;
        j6_2 b = (j6_2) y;
        int byWords = Integer.compare(a.c, b.c);
        return byWords != 0 ? byWords : Long.compare(a.a, b.a);
    }
}
