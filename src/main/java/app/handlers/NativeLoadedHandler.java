package app.handlers;

import app.ads.NativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad to its loader; kind 6 is the only kind.
 */
public final class NativeLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;
    public final int kind;

    public NativeLoadedHandler(NativeAdLoader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Every loaded ad goes to the owner; kind is not read.
        this.owner.onAdLoaded(nativeAd);
    }
}
