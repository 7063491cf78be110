package app.handlers;

import app.ads.NativeAdLoader;

/**
 * Hands a loaded native ad to its loader; kind 6 is the only kind.
 */
public final class NativeLoadedHandler implements E2.d_2.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;
    public final int kind;

    public NativeLoadedHandler(NativeAdLoader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(E2.d_2 nativeAd) {
        this.owner.onAdLoaded(nativeAd);
    }
}
