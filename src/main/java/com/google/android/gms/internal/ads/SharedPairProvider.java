package com.google.android.gms.internal.ads;

import pairs.ValuePair;

public final class SharedPairProvider implements DependencyProvider {
    public final aG provider;

    public SharedPairProvider(il provider) {
        this.provider = provider;
    }

    @Override // DependencyProvider
    public final Object h() {
        ee shared = fe.a;
        SharedStatics.v(shared);
        hl created = ((il) this.provider).h();
        return new ValuePair(shared, created);
    }
}
