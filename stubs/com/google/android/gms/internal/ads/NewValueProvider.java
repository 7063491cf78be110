// Stand-in for a Google Mobile Ads provider (internal, not served): a new value on each call.
package com.google.android.gms.internal.ads;

public final class NewValueProvider extends DependencyProviderBase {
    @Override
    public ProvidedValue h() {
        return new ProvidedValue();
    }
}
