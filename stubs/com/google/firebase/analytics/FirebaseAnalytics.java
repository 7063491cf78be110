// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (served in play-services-measurement-api, whose
// class this one takes the place of): records the events it is given, in order, and logs them; nothing leaves
// the device.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /**
     * The real class has no such field; apps call getInstance(Context).
     */
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** One logged event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new Event(name, copy));
        Log.i("FA", name + " " + copy);
    }
}
