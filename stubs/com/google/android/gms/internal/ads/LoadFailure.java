// Stands in for a Google Mobile Ads failed-load result: the failure message and a kind.
package com.google.android.gms.internal.ads;

public class LoadFailure {
    public final String a;
    public final int b;

    public LoadFailure(String message, int kind) {
        this.a = message;
        this.b = kind;
    }
}
