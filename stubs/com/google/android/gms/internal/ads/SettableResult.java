// Stands in for a Google Mobile Ads settable future (a SettableResultBase subclass).
package com.google.android.gms.internal.ads;

public class SettableResult extends SettableResultBase {
}
