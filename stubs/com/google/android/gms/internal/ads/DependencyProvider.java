// Stand-in for the Google Mobile Ads dependency provider interface (internal, not served).
package com.google.android.gms.internal.ads;

public interface DependencyProvider {
    Object h();
}
