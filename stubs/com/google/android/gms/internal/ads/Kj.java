// Stands in for a Google Mobile Ads settable future (a CE subclass).
package com.google.android.gms.internal.ads;

public class Kj extends CE {
}
