// Stand-in for the Google Mobile Ads service locator (internal, not served): its failure reporter.
package adservices;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final Reporter reporter = new Reporter();

    public static final class Reporter {
        public final List<String> reports = new ArrayList<>();

        public synchronized void report(String label, Throwable error) {
            reports.add(label);
            Log.w("Ads", label, error);
        }
    }
}
