// Stands in for a Google Mobile Ads loader: answers its callback on the main looper with a result for the
// request parameters (no ad backend here).
package com.google.android.gms.internal.ads;

import adcallback.LoadCallback;
import adload.LoadResult;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RequestParamsLoader {
    private final Object params;

    public RequestParamsLoader(Context context, Object params) {
        this.params = params;
    }

    public void a(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new LoadResult(params)));
    }
}
