/*
 * Passes full-screen ad events to the shared fullScreenShowing flag and to the owning loader. A
 * show records an impression and then runs onSuccess; a dismissal or a failed show clears the flag
 * and runs onFailure; a click records a click.
 */
package app.ads;

import app.state.AdState;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class AdEventListener extends FullScreenContentCallback {
    public final Function0 onFailure;
    public final Function0 onSuccess;
    public final AdCacheManager loader;

    public AdEventListener(AdCacheManager loader, Function0 onSuccess, Function0 onFailure) {
        this.loader = loader;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before onFailure runs, so getCachedAd(true) can hand out ads again
        // by the time the follow-up action executes.
        AdState.fullScreenShowing = false;
        onFailure.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError fullScreenContentError) {
        AdState.fullScreenShowing = false;
        onFailure.invoke();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The flag is set before recordImpression, so the preload that recordImpression may start
        // is not blocked by it.
        AdState.fullScreenShowing = true;
        loader.recordImpression();
        onSuccess.invoke();
    }

    @Override
    public final void onAdClicked() {
        loader.recordClick();
    }
}
