// Stands in for a Google Mobile Ads OMID (Open Measurement) ad session.
package com.google.android.gms.internal.ads;

public class OmidAdSession {
    public final String id;
    public boolean started;
    public boolean finished;

    public OmidAdSession(String id) {
        this.id = id;
    }

    public void start() {
        started = true;
    }

    /** Finishes the session. */
    public void a() {
        finished = true;
    }
}
