// Stand-in for the Google Mobile Ads native ad engine (remote side of a NativeAd; not served): holds the
// ad's texts and paid listener; after y() (destroy) it sends nothing more.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.PaidEventListenerWrapper;

public final class NativeAdEngine {
    private final String headline;
    private final String body;
    private final String callToAction;
    public PaidEventListenerWrapper paid;
    public boolean destroyed;

    public NativeAdEngine(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** getHeadline. */
    public String t() throws RemoteException {
        return headline;
    }

    /** getBody. */
    public String o() throws RemoteException {
        return body;
    }

    /** getCallToAction. */
    public String q() throws RemoteException {
        return callToAction;
    }

    /** destroy. */
    public void y() throws RemoteException {
        destroyed = true;
        paid = null;
    }

    /** setOnPaidEventListener. */
    public void a4(PaidEventListenerWrapper listener) throws RemoteException {
        this.paid = listener;
    }
}
