// Stands in for the Google Mobile Ads JavaScript session service: its session registry.
package com.google.android.gms.internal.ads;

public class cm {
    public final Object b;

    public cm(omsessions.SessionRegistry registry) {
        this.b = registry;
    }
}
