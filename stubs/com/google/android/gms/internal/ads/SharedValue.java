// Stand-in for a Google Mobile Ads shared value (internal, not served).
package com.google.android.gms.internal.ads;

public final class SharedValue {
}
