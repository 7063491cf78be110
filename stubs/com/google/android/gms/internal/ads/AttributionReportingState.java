// Stand-in for the Google Mobile Ads attribution-reporting state (internal, not served): its context
// and the two crash reporters it picks between.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AttributionReportingState {
    public final Context a;
    public CrashReporter h;
    public CrashReporter i;

    public AttributionReportingState(Context context) {
        this.a = context;
    }
}
