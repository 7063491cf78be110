// Stand-in for the Google Mobile Ads adapter creator (not served).
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
    public AdapterCreator() {
    }
}
