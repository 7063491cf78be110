// Stand-in for the Google Mobile Ads full-screen ad manager (remote side of an interstitial or rewarded
// interstitial ad; not served). A show reports, on the main looper: shown, impression, the paid value, the
// reward (rewarded ads), then dismissed; a missing or finishing activity or a second show fails instead.
package com.google.android.gms.ads.internal.client;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.AdFill;

public final class FullScreenAdManager {
    public FullScreenContentCallbackWrapper fullScreen;
    public PaidEventListenerWrapper paid;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException {
        this.fullScreen = callback;
    }

    public void setOnPaidEventListener(PaidEventListenerWrapper listener) throws RemoteException {
        this.paid = listener;
    }

    /** setOnPaidEventListener of a rewarded interstitial ad. */
    public void setRewardedOnPaidEventListener(PaidEventListenerWrapper listener) throws RemoteException {
        this.paid = listener;
    }

    public void show(Activity activity, Runnable reward) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreen == null ? null : fullScreen.a;
            if (activity == null || activity.isFinishing() || again) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(again
                            ? new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")
                            : new AdError(3, "The ad can not be shown when app is not in foreground.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            // Read after showed: the app registers its paid listener there.
            if (paid != null) {
                paid.c(AdFill.paidValue());
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
