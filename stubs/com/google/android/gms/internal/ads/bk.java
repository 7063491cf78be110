// Stands in for a merged Google Mobile Ads internal holder (com.google.android.gms.internal.ads.bk): two values
// and a kind.
package com.google.android.gms.internal.ads;

public class bk {
    public final Object a;
    public final int b;
    public final Object c;

    public bk(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
