/*
 * Builds a pair in h: it reads SharedValueHolder.a, passes it to SharedStatics.v, then asks the
 * wrapped provider for a new value and returns both together as a ValuePair.
 */
package com.google.android.gms.internal.ads;

import pairs.ValuePair;

public final class SharedPairProvider implements DependencyProvider {
    public final DependencyProviderBase provider;

    public SharedPairProvider(NewValueProvider provider) {
        this.provider = provider;
    }

    @Override // DependencyProvider
    public final Object h() {
        SharedValue shared = SharedValueHolder.a;
        SharedStatics.v(shared);
        ProvidedValue created = ((NewValueProvider) this.provider).h();
        return new ValuePair(shared, created);
    }
}
