// Stand-in for the Google Mobile Ads native ad engine (remote side of a NativeAd; not served): holds the
// ad's texts and paid listener; after destroy() it sends nothing more.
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

    public String getHeadline() throws RemoteException {
        return headline;
    }

    public String getBody() throws RemoteException {
        return body;
    }

    public String getCallToAction() throws RemoteException {
        return callToAction;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
        paid = null;
    }

    public void setOnPaidEventListener(PaidEventListenerWrapper listener) throws RemoteException {
        this.paid = listener;
    }
}
