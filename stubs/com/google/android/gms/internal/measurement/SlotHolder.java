// Stand-in for an R8-merged Google holder class (not served): three public slots; the native ad keeps its
// icon image in c.
package com.google.android.gms.internal.measurement;

public final class SlotHolder {
    public Object a;
    public Object b;
    public Object c;

    public SlotHolder() {
    }
}
