// Stand-in for the Google Mobile Ads client factory (not served).
package com.google.android.gms.ads.internal.client;

public final class ClientFactory {
}
