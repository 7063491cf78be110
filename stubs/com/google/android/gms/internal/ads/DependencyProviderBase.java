// Stand-in for the Google Mobile Ads provider base (internal, not served).
package com.google.android.gms.internal.ads;

public abstract class DependencyProviderBase implements DependencyProvider {
}
