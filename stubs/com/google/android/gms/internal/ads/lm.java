// Stand-in for a Google Mobile Ads queued request entry (renamed internal, not served): what is queued
// and reported.
package com.google.android.gms.internal.ads;

public final class lm {
    public final String a;

    public lm(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
