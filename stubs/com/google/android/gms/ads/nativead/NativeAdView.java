// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads, not served): registers
// the asset views of its ad; once attached to a window the ad reports its impression, and a click on an
// asset view reports a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdImpl;

public class NativeAdView extends FrameLayout {
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        NativeAdImpl ub = (NativeAdImpl) ad;
        for (View v : new View[] {iconView, headlineView, bodyView, callToActionView}) {
            if (v != null) {
                v.setOnClickListener(clicked -> ub.recordClick());
            }
        }
        if (isAttachedToWindow()) {
            ub.recordImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            ((NativeAdImpl) nativeAd).recordImpression();
        }
    }
}
