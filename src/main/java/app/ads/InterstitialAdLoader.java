/*
 * Loads and shows interstitial ads for one slot. startLoad requests an ad from the SDK with the
 * slot's remote unit id and an AdLoadCallback tagged with the retry flag. showAd either shows the
 * cached ad with an AdEventListener attached or, when there is nothing to show, runs the caller's
 * action at once.
 */
package app.ads;

import app.screens.ActionTask;
import app.adrevenue.VpnStateManager;
import app.config.RemoteConfig;
import app.model.AdType;
import core.AppHelper;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.FullScreenAdManager;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.internal.util.client.AdsLog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import kotlin.jvm.functions.Function0;

public final class InterstitialAdLoader extends AdCacheManager {
    /**
     * Built once per loader and reused for every load and retry.
     */
    public final AdRequest adRequest;

    public InterstitialAdLoader(AdType type) {
        super(type);
        AdRequest.Builder builder = new AdRequest.Builder();
        this.adRequest = new AdRequest(builder);
    }

    @Override
    public final void startLoad(boolean isRetry) {
        // Set before the SDK call, so a load() arriving meanwhile takes the waiting branch.
        loading = true;
        // The VPN state is recorded at request time, and onAdLoaded copies it into
        // loadedNonPersonalized.
        this.nonPersonalized = VpnStateManager.isConnected(VpnStateManager.currentState);

        Application application = AppHelper.getApp();
        String adUnitId = RemoteConfig.getAdConfig(this.type.key).getUnitId();
        AdLoadCallback callback = new AdLoadCallback(this, isRetry);
        InterstitialAd.load(application, adUnitId, this.adRequest, callback);
    }

    public final void showAd(Activity activity, Function0 action) {
        // Passing true also refuses while another full-screen ad is showing, besides an empty or
        // expired cache.
        InterstitialAd ad = (InterstitialAd) getCachedAd(true);
        if (ad == null) {
            action.invoke();
            return;
        }

        ActionTask onSuccess = new ActionTask(ad, 2, this);
        // The caller's action is wrapped so that it runs once the ad is dismissed or fails to
        // show.
        AfterAdAction onFailure = new AfterAdAction(action, 0);
        AdEventListener listener = new AdEventListener(this, onSuccess, onFailure);
        InterstitialAdImpl safeAd = (InterstitialAdImpl) ad;
        try {
            FullScreenAdManager remote = safeAd.c;
            // When there is no remote manager, the ad is shown without the callback attached.
            if (remote != null) {
                remote.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(listener));
            }
        } catch (RemoteException e) {
            AdsLog.i("#007 Could not call remote method.", e);
        }
        // The show call comes after the callback is attached, so the showed event is delivered to
        // the listener.
        ad.show(activity);
    }
}
