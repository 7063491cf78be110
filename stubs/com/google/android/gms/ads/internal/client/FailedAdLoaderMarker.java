// Stand-in for the Google Mobile Ads marker of a loader that could not be built (not served).
package com.google.android.gms.ads.internal.client;

public final class FailedAdLoaderMarker {
    public FailedAdLoaderMarker() {
    }
}
