// Stand-in for the Google Mobile Ads request builder (not served); d holds the test device ids.
package com.google.android.gms.ads.internal.client;

import java.util.HashSet;
import java.util.Set;

public final class RequestBuilder {
    public final Set<String> d = new HashSet<>();
}
