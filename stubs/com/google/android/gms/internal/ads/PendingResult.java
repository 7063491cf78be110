// Stand-in for the Google Mobile Ads settable future (internal, not served): b sets the value, c the
// failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class PendingResult extends CompletableFuture<Object> {
    public final boolean b(Object value) {
        return complete(value);
    }

    public final boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
