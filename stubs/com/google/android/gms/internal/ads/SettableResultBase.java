// Stands in for the Google Mobile Ads settable future base: holds the first value set.
package com.google.android.gms.internal.ads;

public class SettableResultBase {
    public Object value;
    public boolean done;

    /** Sets the value once; later calls change nothing and answer false. */
    public boolean v1(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        return true;
    }
}
