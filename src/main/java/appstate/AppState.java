package appstate;

import core.AppHelper;

import remoteconfig.RemoteConfigClient;

/**
 * Process-wide flags, and the app's one remote-config client.
 */
public final class AppState {
    /** Set before a link is opened outside the app; the return to the app then shows no splash. */
    public static volatile boolean openedExternal;
    /** Set while the splash screen is up. */
    public static volatile boolean splashActive;
    /** Set once the splash has handed over to the next screen. */
    public static volatile boolean ready;
    /** A revenue report could not be delivered and is owed. */
    public static volatile boolean pendingReport;

    /**
     * Only read or replaced inside the synchronized remoteConfig(), under the class lock.
     */
    private static RemoteConfigClient remoteConfig;

    private AppState() {
    }

    public static synchronized RemoteConfigClient remoteConfig() {
        // The client is rebuilt when the app instance changes, so a returned client always has the
        // current app as its context.
        if (remoteConfig == null || remoteConfig.context != AppHelper.getApp()) {
            remoteConfig = new RemoteConfigClient(AppHelper.getApp());
        }
        return remoteConfig;
    }
}
