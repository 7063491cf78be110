/*
 * Passes native-ad listener events to a NativeAdLoader. Load failures go to onError with the retry
 * flag fixed at construction. An impression attaches a paid-event handler to the current ad and
 * records the impression, and a click records a click and posts a deferred task to the main thread
 * 300 ms later.
 */
package app.ads;

import app.holder.PaidEventHandler;
import app.tasks.DeferredTask;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.PaidEventListenerWrapper;
import com.google.android.gms.ads.internal.util.client.AdsLog;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdImpl;

public final class AdListenerAdapter extends AdListener {
    /**
     * Tells onError whether this listener belongs to the retry attempt.
     */
    public final boolean isRetry;
    public final NativeAdLoader owner;

    public AdListenerAdapter(NativeAdLoader owner, boolean isRetry) {
        this.owner = owner;
        this.isRetry = isRetry;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = (String) loadAdError.message;
        owner.onError(message, isRetry);
    }

    @Override
    public final void onAdImpression() {
        AdCacheManager loader = owner;
        // The ad is read before recordImpression, which moves it to shownAd and clears the field.
        NativeAd loadedAd = (NativeAd) loader.ad;
        if (loadedAd != null) {
            PaidEventHandler handler = new PaidEventHandler(loadedAd, 7, loader);
            NativeAdImpl ub = (NativeAdImpl) loadedAd;
            try {
                // A remote failure here is only logged, and the impression is still recorded.
                ub.a.setOnPaidEventListener(new PaidEventListenerWrapper(handler));
            } catch (RemoteException e) {
                AdsLog.e("Failed to setOnPaidEventListener", e);
            }
        }
        loader.recordImpression();
    }

    @Override
    public final void onAdClicked() {
        AdCacheManager loader = owner;
        loader.recordClick();
        // The task runs on the main looper 300 ms after the click, whatever thread delivered the
        // click.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(loader, 7), 300L);
    }
}
