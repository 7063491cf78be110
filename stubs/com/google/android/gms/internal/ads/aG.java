// Stand-in for the Google Mobile Ads provider base (renamed internal, not served).
package com.google.android.gms.internal.ads;

public abstract class aG implements WF {
}
