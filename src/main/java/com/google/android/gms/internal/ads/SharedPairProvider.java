package com.google.android.gms.internal.ads;

import pairs.ValuePair;

public final class SharedPairProvider implements WF {
    public final aG provider;

    public SharedPairProvider(il provider) {
        this.provider = provider;
    }

    @Override // com.google.android.gms.internal.ads.WF
    public final Object h() {
        ee shared = fe.a;
        Aw.v(shared);
        hl created = ((il) this.provider).h();
        return new ValuePair(shared, created);
    }
}
