/*
 * Holds one lazily created loader per ad slot, built by the matching AdTypeFactory constant the
 * first time its value is read. Every caller that uses a key therefore shares one loader with its
 * cached ad and load state. Kotlin's default lazy is synchronized, so concurrent first reads still
 * create one loader, and the order of the assignments below does not matter because nothing is
 * built until it is read.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdTypeKeys {
    public static final Lazy<InterstitialAdLoader> FULL_BACK_KEY;
    public static final Lazy<InterstitialAdLoader> FULL_CONNECT_KEY;
    public static final Lazy<InterstitialAdLoader> FULL_DISCONNECT_KEY;
    public static final Lazy<InterstitialAdLoader> FULL_GOING_KEY;
    public static final Lazy<InterstitialAdLoader> FULL_LOAD_KEY;
    public static final Lazy<InterstitialAdLoader> FULL_SPEED_KEY;
    public static final Lazy<NativeAdLoader> NATIVE_GOING_KEY;
    public static final Lazy<NativeAdLoader> NATIVE_RESULT_KEY;
    public static final Lazy<RewardedAdLoader> REWARD_TIME_KEY;

    static {
        FULL_LOAD_KEY = LazyKt.lazy(AdTypeFactory.FULL_LOAD);
        FULL_CONNECT_KEY = LazyKt.lazy(AdTypeFactory.FULL_CONNECT);
        FULL_DISCONNECT_KEY = LazyKt.lazy(AdTypeFactory.FULL_DISCONNECT);
        FULL_BACK_KEY = LazyKt.lazy(AdTypeFactory.FULL_BACK);
        FULL_GOING_KEY = LazyKt.lazy(AdTypeFactory.FULL_GOING);
        FULL_SPEED_KEY = LazyKt.lazy(AdTypeFactory.FULL_SPEED);
        NATIVE_RESULT_KEY = LazyKt.lazy(AdTypeFactory.NATIVE_RESULT);
        NATIVE_GOING_KEY = LazyKt.lazy(AdTypeFactory.NATIVE_GOING);
        REWARD_TIME_KEY = LazyKt.lazy(AdTypeFactory.REWARD_TIME);
    }
}
