package app.ads;

import app.adrevenue.VpnStateManager;
import app.config.RemoteConfig;
import app.dispatch.DispatchTask;
import app.model.AdType;
import app.screens.ActionTask;
import core.AppHelper;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.util.client.AdsExecutors;
import com.google.android.gms.internal.ads.RewardedInterstitialAdImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Loads and shows the rewarded interstitial ad; the show hands whether the reward was earned to
 * its callback.
 */
public final class RewardedAdLoader extends AdCacheManager {
    public final AdRequest adRequest;

    public RewardedAdLoader(AdType type) {
        super(type);
        AdRequest.Builder builder = new AdRequest.Builder();
        // One request is built here and reused for every load.
        this.adRequest = new AdRequest(builder);
    }

    @Override
    public final void startLoad(boolean isRetry) {
        // Set before requesting so load() calls during the request do not start another one.
        loading = true;
        // VPN state at request time; copied to loadedNonPersonalized on success.
        this.nonPersonalized = VpnStateManager.isConnected(VpnStateManager.currentState);

        Application application = AppHelper.getApp();
        // A placement without a remote record gives an empty unit id (see
        // RemoteConfig.getAdConfig).
        String adUnitId = RemoteConfig.getAdConfig(this.type.key).getUnitId();
        // Receives the retry flag, as the interstitial loader's callback does.
        AdLoadCallback callback = new AdLoadCallback(this, isRetry);
        // Kind 3 is the rewarded interstitial load, run on the ads background executor.
        AdsExecutors.b.execute(new DispatchTask(application, adUnitId, this.adRequest, callback, 3));
    }

    public final void showAd(Activity activity, Function1<? super Boolean, Unit> onResult) {
        RewardedInterstitialAdImpl ad = (RewardedInterstitialAdImpl) getCachedAd(true);
        // With no usable ad, the callback hears at once that no reward was earned.
        if (ad == null) {
            onResult.invoke(false);
            return;
        }

        Ref.BooleanRef earned = new Ref.BooleanRef();
        ActionTask onSuccess = new ActionTask(ad, 3, this);
        // Reads earned when the ad closes or fails, so the callback gets the final value.
        ActionTask onClose = new ActionTask(onResult, 4, earned);
        // The listener is set before show, so the ad's dismiss and failure events reach it.
        ad.setFullScreenContentCallback(new AdEventListener(this, onSuccess, onClose));
        // The reward listener only sets the flag. The result reaches onResult through onClose,
        // once the ad is gone.
        ad.show(activity, rewardItem -> earned.element = true);
    }
}
