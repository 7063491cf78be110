// Stand-in for the Google Mobile Ads RequestConfiguration (not served): no settings are changed.
package com.google.android.gms.ads;

public final class RequestConfiguration {
}
