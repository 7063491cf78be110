// Stands in for a Google Mobile Ads failed-load result: the failure message and a kind.
package com.google.android.gms.internal.ads;

public class xz {
    public final String a;
    public final int b;

    public xz(String message, int kind) {
        this.a = message;
        this.b = kind;
    }
}
