// Stand-in for the Google Mobile Ads OnPaidEventListener wrapper (not served).
package v2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class N0_2 {
    public final OnPaidEventListener a;

    public N0_2(OnPaidEventListener listener) {
        this.a = listener;
    }

    public void c(AdValue value) {
        a.onPaidEvent(value);
    }
}
