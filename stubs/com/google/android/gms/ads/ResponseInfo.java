// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads, not served): names the adapter
// that filled the ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
