// Stand-in for the Google Mobile Ads client logger (not served): writes to android.util.Log, tag "Ads".
package z2;

import android.util.Log;

public final class g_2 {
    private g_2() {
    }

    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
