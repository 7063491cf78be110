// Stand-in for the Google Mobile Ads request-to-parcel step (not served): the request travels as it is.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class RequestParcels {
    private RequestParcels() {
    }

    public static Object a(Context context, BuiltRequest request) {
        return request;
    }
}
