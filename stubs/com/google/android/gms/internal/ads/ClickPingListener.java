// Stand-in for the Google Mobile Ads click-ping listener (internal, not served): it is told the URL
// and the answer (null when none came).
package com.google.android.gms.internal.ads;

public interface ClickPingListener {
    void a(String url, Object answer);
}
