// Stand-in for the Google Mobile Ads request builder (not served); d holds the test device ids.
package v2;

import java.util.HashSet;
import java.util.Set;

public final class x0_2 {
    public final Set<String> d = new HashSet<>();
}
