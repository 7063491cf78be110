// Stand-in for the Google Mobile Ads client flag reader (not served): a flag reads as its default.
package v2;

import com.google.android.gms.internal.ads.R7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(R7 key) {
            return key.b;
        }
    }
}
