package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import core.AppHelper;

/**
 * Network checks the splash makes before it asks for the VPN consent.
 */
public final class Connectivity {
    private Connectivity() {
    }

    /** Whether the active network can reach the internet. */
    public static boolean isAvailable() {
        ConnectivityManager manager = AppHelper.getConnectivityManager();
        // This is null when the device has no default network.
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // INTERNET only says the network claims internet access; whether that access works is not
        // checked here.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
