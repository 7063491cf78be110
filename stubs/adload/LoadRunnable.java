// Stands in for the Google Mobile Ads background load runnable: runs the loader off the calling thread.
package adload;

import adcallback.LoadCallback;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.RequestParamsLoader;

public class LoadRunnable implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final LoadCallback callback;

    public LoadRunnable(Context context, AdRequest request, LoadCallback callback, int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new RequestParamsLoader(context, request.a).a(callback);
    }
}
