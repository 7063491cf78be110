// Stands in for the Google Mobile Ads FutureCallback (Guava-style onSuccess/onFailure pair).
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    /** onFailure. */
    void y(Throwable t);

    /** onSuccess. */
    void i(Object result);
}
