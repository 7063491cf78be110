// Stand-in for the Google Mobile Ads request-to-parcel step (not served): the request travels as it is.
package v2;

import android.content.Context;

public final class W0_2 {
    private W0_2() {
    }

    public static Object a(Context context, y0_2 request) {
        return request;
    }
}
