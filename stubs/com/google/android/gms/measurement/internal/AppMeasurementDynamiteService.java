// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService (measurement SDK,
// not served; its hub field is package-private there): hub holds the measurement hub.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHub;

public class AppMeasurementDynamiteService {
    public MeasurementHub hub;

    public AppMeasurementDynamiteService(MeasurementHub hub) {
        this.hub = hub;
    }
}
