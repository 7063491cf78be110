// Stand-in for the Google Mobile Ads ad server (not served): every load of a unit id is filled with a plain
// ad for that unit; only a test's own call (failNextLoads) makes loads fail. Paid events carry the value set
// here (a test ad's 0 micros until a test sets one).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public final class AdFill {
    /** Every load request seen, as "format:unitId", in order. */
    public static final List<String> requests = new ArrayList<>();
    public static long valueMicros;
    public static String currency = "USD";
    public static int precision;
    private static int failures;

    private AdFill() {
    }

    /** The next count loads fail with "No fill." (code 3). */
    public static synchronized void failNextLoads(int count) {
        failures = count;
    }

    /** Records the request; returns the load error, or null when the request is filled. */
    public static synchronized LoadAdError request(String format, String unitId) {
        requests.add(format + ":" + unitId);
        if (failures > 0) {
            failures--;
            return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        }
        return null;
    }

    public static AdValue paidValue() {
        return new AdValue(precision, currency, valueMicros);
    }
}
