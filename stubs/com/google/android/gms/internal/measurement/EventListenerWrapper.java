// Stands in for the Google Analytics (play-services-measurement-sdk-api) event listener wrapper.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class EventListenerWrapper {
    public final AppMeasurementSdk.OnEventListener listener;

    public EventListenerWrapper(AppMeasurementSdk.OnEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
