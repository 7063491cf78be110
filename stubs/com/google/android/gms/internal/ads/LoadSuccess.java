// Stands in for a Google Mobile Ads successful-load result: the loaded value and a kind.
package com.google.android.gms.internal.ads;

public class LoadSuccess {
    public final Object a;
    public final int b;

    public LoadSuccess(Object value, int kind) {
        this.a = value;
        this.b = kind;
    }
}
