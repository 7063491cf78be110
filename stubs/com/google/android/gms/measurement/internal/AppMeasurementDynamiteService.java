// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService (measurement SDK),
// whose hub field is package-private in the served jar: a holds the measurement hub.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHub;

public class AppMeasurementDynamiteService {
    public MeasurementHub a;

    public AppMeasurementDynamiteService(MeasurementHub hub) {
        this.a = hub;
    }
}
