// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served).
package E2;

import com.google.android.gms.ads.ResponseInfo;

public abstract class d_2 {
    public abstract ResponseInfo getResponseInfo();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(d_2 nativeAd);
    }
}
