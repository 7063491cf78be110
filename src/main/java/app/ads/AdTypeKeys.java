package app.ads;

import kotlin.Lazy;

/**
 * Each Lazy yields one loader per ad type, built by the matching AdTypeFactory on first read.
 */
public abstract class AdTypeKeys {
    public static final Lazy FULL_BACK_KEY;
    public static final Lazy FULL_CONNECT_KEY;
    public static final Lazy FULL_DISCONNECT_KEY;
    public static final Lazy FULL_GOING_KEY;
    public static final Lazy FULL_LOAD_KEY;
    public static final Lazy FULL_SPEED_KEY;
    public static final Lazy NATIVE_GOING_KEY;
    public static final Lazy NATIVE_RESULT_KEY;
    public static final Lazy REWARD_TIME_KEY;

    static {
        // Assignment order does not matter; nothing is built until a value is read.
        FULL_LOAD_KEY = b1.g_2.l(AdTypeFactory.FULL_LOAD);
        FULL_CONNECT_KEY = b1.g_2.l(AdTypeFactory.FULL_CONNECT);
        FULL_DISCONNECT_KEY = b1.g_2.l(AdTypeFactory.FULL_DISCONNECT);
        FULL_BACK_KEY = b1.g_2.l(AdTypeFactory.FULL_BACK);
        FULL_GOING_KEY = b1.g_2.l(AdTypeFactory.FULL_GOING);
        FULL_SPEED_KEY = b1.g_2.l(AdTypeFactory.FULL_SPEED);
        NATIVE_RESULT_KEY = b1.g_2.l(AdTypeFactory.NATIVE_RESULT);
        NATIVE_GOING_KEY = b1.g_2.l(AdTypeFactory.NATIVE_GOING);
        REWARD_TIME_KEY = b1.g_2.l(AdTypeFactory.REWARD_TIME);
    }
}
