/*
 * Forwards each paid event of one shown ad to AdRevenueReporter, together with the ad's mediation
 * adapter class name, the placement key and name taken from the loader's type, the unit id that
 * remote config holds for that key, and a format label. The ad, its kind and its loader are fixed
 * at construction, so every event from this handler reports the same placement.
 */
package app.holder;

import app.adrevenue.AdRevenueReporter;
import app.ads.AdCacheManager;
import app.config.RemoteConfig;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Sends each paid event of a shown ad to the revenue reporter. Kind 6 is an interstitial, 7 a
 * native ad and 8 a rewarded interstitial.
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final Object ad;
    public final int kind;
    public final AdCacheManager loader;

    public PaidEventHandler(Object ad, int kind, AdCacheManager loader) {
        this.ad = ad;
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Only kind 7 is read as a NativeAd; every other kind goes through the interstitial cast.
        ResponseInfo info = this.kind == 7
                ? ((NativeAd) this.ad).getResponseInfo()
                : ((InterstitialAd) this.ad).getResponseInfo();
        // An ad without response info is reported with an empty network name.
        String adNetwork = info == null ? "" : info.getMediationAdapterClassName();
        String unitId = RemoteConfig.getAdConfig(this.loader.type.key).getUnitId();
        // Kind 6 gives "interstitial", 7 gives "native", and any other value gives "rewarded".
        String format = this.kind == 6 ? "interstitial" : this.kind == 7 ? "native" : "rewarded";
        AdRevenueReporter.INSTANCE.reportAdRevenue(adValue, adNetwork, this.loader.type.key, unitId,
                this.loader.type.name(), format);
    }
}
