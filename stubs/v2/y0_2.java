// Stand-in for the Google Mobile Ads built request (not served).
package v2;

import java.util.Collections;
import java.util.Set;

public final class y0_2 {
    public final Set<String> a;

    public y0_2(x0_2 builder) {
        this.a = Collections.unmodifiableSet(builder.d);
    }
}
