// Stand-in for the Google Mobile Ads future callback (renamed internal, not served).
package com.google.android.gms.internal.ads;

public interface RI {
    /** onSuccess. */
    void i(Object result);

    /** onFailure. */
    void y(Throwable error);
}
