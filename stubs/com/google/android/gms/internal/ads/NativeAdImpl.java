// Stand-in for the Google Mobile Ads NativeAd implementation (not served): a plain ad for its unit. Its
// view reports one impression (then the paid value) when shown, and clicks on its asset views.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.measurement.SlotHolder;

public final class NativeAdImpl extends NativeAd {
    public final NativeAdEngine a;
    public final AdListenerWrapper b;
    public final SlotHolder c;
    private boolean impressed;

    public NativeAdImpl(String adUnitId, AdListenerWrapper listener) {
        this.a = new NativeAdEngine("Test Ad", "Ad unit " + adUnitId, "Open");
        this.b = listener;
        this.c = new SlotHolder();
        this.c.c = new ColorDrawable(0xFF9E9E9E);
    }

    public void recordImpression() {
        if (a.destroyed || impressed) {
            return;
        }
        impressed = true;
        if (b != null) {
            b.a.onAdImpression();
        }
        // Read after the impression callback: the app registers its paid listener there.
        if (a.paid != null) {
            a.paid.c(AdFill.paidValue());
        }
    }

    public void recordClick() {
        if (!a.destroyed && b != null) {
            b.a.onAdClicked();
        }
    }

    @Override
    public ResponseInfo getResponseInfo() {
        // Fixed here; the SDK reports the adapter that actually served the ad.
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }
}
