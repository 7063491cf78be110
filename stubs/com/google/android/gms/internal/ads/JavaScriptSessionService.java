// Stands in for the Google Mobile Ads JavaScript session service: its session registry.
package com.google.android.gms.internal.ads;

public class JavaScriptSessionService {
    public final Object b;

    public JavaScriptSessionService(omsessions.SessionRegistry registry) {
        this.b = registry;
    }
}
