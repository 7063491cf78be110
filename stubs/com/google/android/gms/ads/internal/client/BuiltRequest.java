// Stand-in for the Google Mobile Ads built request (not served).
package com.google.android.gms.ads.internal.client;

import java.util.Collections;
import java.util.Set;

public final class BuiltRequest {
    public final Set<String> a;

    public BuiltRequest(RequestBuilder builder) {
        this.a = Collections.unmodifiableSet(builder.d);
    }
}
