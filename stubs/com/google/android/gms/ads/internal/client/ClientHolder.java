// Stand-in for the Google Mobile Ads client holder (not served).
package com.google.android.gms.ads.internal.client;

public final class ClientHolder {
    public static final ClientHolder f = new ClientHolder();
    public final ClientFactory b = new ClientFactory();
}
