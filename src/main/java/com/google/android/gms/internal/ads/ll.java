package com.google.android.gms.internal.ads;

import pairs.ValuePair;

public final class ll implements WF {
    public final aG a;

    public ll(il a) {
        this.a = a;
    }

    @Override // com.google.android.gms.internal.ads.WF
    public final Object h() {
        ee shared = fe.a;
        Aw.v(shared);
        hl created = ((il) this.a).h();
        return new ValuePair(shared, created);
    }
}
