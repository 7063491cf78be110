// Stand-in for the Google Mobile Ads client flag reader (not served): a flag reads as its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.AdsFlag;

public final class ClientFlags {
    public static final ClientFlags d = new ClientFlags();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(AdsFlag key) {
            return key.b;
        }
    }
}
