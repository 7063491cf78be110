// Stands in for the Google Analytics (play-services-measurement-sdk-api) event listener wrapper.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class f0_2 {
    public final AppMeasurementSdk.OnEventListener a;

    public f0_2(AppMeasurementSdk.OnEventListener listener) {
        this.a = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        a.onEvent(origin, name, params, timestamp);
    }
}
