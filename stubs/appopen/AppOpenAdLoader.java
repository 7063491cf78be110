// Stand-in for the Google Mobile Ads AppOpenAd load (internal, not served): a load is filled with a
// plain ad for its unit (AdFill), answered on the main looper.
package appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdFill;
import com.google.android.gms.internal.ads.FullScreenAdLoadCallback;

public final class AppOpenAdLoader {
    public final Context context;
    public final String adUnitId;
    private final Object requestData;
    private final FullScreenAdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, Object requestData, FullScreenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestData = requestData;
        this.callback = callback;
    }

    /** Loads on the calling thread; the answer is posted to the main looper. */
    public void load() {
        LoadAdError error = AdFill.request("app_open", adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onAdLoaded(this);
            } else {
                callback.onAdFailedToLoad(error);
            }
        });
    }
}
