// Stand-in for a Google Mobile Ads provided value (internal, not served).
package com.google.android.gms.internal.ads;

public final class ProvidedValue {
}
