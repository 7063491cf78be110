// Stand-in for a Google Mobile Ads provider (renamed internal, not served): a new value on each call.
package com.google.android.gms.internal.ads;

public final class il extends aG {
    @Override
    public hl h() {
        return new hl();
    }
}
