// Stand-in for an R8-merged Google holder class (not served): three public slots; the native ad keeps its
// icon image in c.
package com.google.android.gms.internal.measurement;

public final class K1_2 {
    public Object a;
    public Object b;
    public Object c;

    public K1_2() {
    }
}
