// Stand-in for Util of the ExoPlayer copy inside Google Mobile Ads (renamed internal, not served): a is the
// platform SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Jx {
    public static final int a = Build.VERSION.SDK_INT;

    private Jx() {
    }
}
