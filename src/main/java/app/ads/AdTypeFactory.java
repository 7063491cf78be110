/*
 * A no-argument function whose kind chooses which loader to build for an ad slot. Kinds 0 to 5
 * build InterstitialAdLoader for the full-screen types, 6 and 7 build NativeAdLoader, and anything
 * else builds RewardedAdLoader. One instance per kind is exposed as a constant, and AdTypeKeys
 * wraps each constant in a lazy holder.
 */
package app.ads;

import app.model.AdType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdTypeFactory extends Lambda implements Function0 {
    public static final AdTypeFactory FULL_BACK = new AdTypeFactory(0, 0);
    public static final AdTypeFactory FULL_CONNECT = new AdTypeFactory(0, 1);
    public static final AdTypeFactory FULL_DISCONNECT = new AdTypeFactory(0, 2);
    public static final AdTypeFactory FULL_GOING = new AdTypeFactory(0, 3);
    public static final AdTypeFactory FULL_LOAD = new AdTypeFactory(0, 4);
    public static final AdTypeFactory FULL_SPEED = new AdTypeFactory(0, 5);
    public static final AdTypeFactory NATIVE_GOING = new AdTypeFactory(0, 6);
    public static final AdTypeFactory NATIVE_RESULT = new AdTypeFactory(0, 7);
    public static final AdTypeFactory REWARD_TIME = new AdTypeFactory(0, 8);
    /**
     * Chooses the branch in invoke; the arity passed with these constants is always 0.
     */
    public final int kind;

    public AdTypeFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new loader; loaders are shared only through the lazy holders.
        switch (this.kind) {
            case 0:
                return new InterstitialAdLoader(AdType.FullBack);
            case 1:
                return new InterstitialAdLoader(AdType.FuLLConnect);
            case 2:
                return new InterstitialAdLoader(AdType.FullDisconnect);
            case 3:
                return new InterstitialAdLoader(AdType.FullGoing);
            case 4:
                return new InterstitialAdLoader(AdType.FullLoad);
            case 5:
                return new InterstitialAdLoader(AdType.FullSpeed);
            case 6:
                return new NativeAdLoader(AdType.NativeGoing);
            case 7:
                return new NativeAdLoader(AdType.NativeResult);
            // The default branch covers kind 8 and any other unlisted kind.
            default:
                return new RewardedAdLoader(AdType.RewardTime);
        }
    }
}
