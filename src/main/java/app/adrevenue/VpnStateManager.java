package app.adrevenue;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import app.service.VpnState;
import app.storage.Storage;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The VPN state hub: the service's current state, and the live state, elapsed time and traffic
 * that the screens observe.
 */
public final class VpnStateManager {
    /** The service's real state, set on every state change. */
    public static volatile VpnState currentState = VpnState.Idle;
    /** The state the screens show (a pending Connecting may lead the service). */
    public static final MutableLiveData<VpnState> stateLiveData = new MutableLiveData<>();
    /** Connected time in ms, published while connected. */
    public static final MutableLiveData<Long> elapsedBase = new MutableLiveData<>();
    /** Traffic samples (app.traffic.TrafficSpeed: download and upload bytes per second). */
    public static final MutableLiveData<Object> statsLiveData = new MutableLiveData<>();
    /** Holds the one scheduled auto-stop task while the app is in the background. */
    public static ScheduledExecutorService statsTicker;

    private VpnStateManager() {
    }

    public static boolean isConnected(VpnState state) {
        return state == VpnState.Connected;
    }

    public static boolean isTransitioning(VpnState state) {
        return state == VpnState.Connecting || state == VpnState.Stopping;
    }

    /**
     * Records a new service state and publishes it. The connection start is kept while connected
     * and cleared once the service is idle or stopped. Main thread only.
     */
    public static void onStateChanged(VpnState state) {
        currentState = state;
        // LiveData.setValue throws off the main thread, hence the main-thread-only rule.
        stateLiveData.setValue(state);
        if (state == VpnState.Connected) {
            // An existing start is kept, so a repeated Connected does not restart the clock.
            if (Storage.getStartTime() == 0L) {
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes.
                Storage.setStartTime(SystemClock.elapsedRealtime());
            }
        } else if (state == VpnState.Idle || state == VpnState.Stopped) {
            // 0 means no connection is being timed. Connecting and Stopping leave the start as it
            // is.
            Storage.setStartTime(0L);
        }
    }

    /** The time budget left in ms: the budget minus the connected time, never below 0. */
    public static long remainingTime() {
        long start = Storage.getStartTime();
        // Example: a budget of 600000 and a start 200000 ms ago while connected leave 400000. When
        // not connected, the full budget comes back.
        long elapsed = isConnected(currentState) && start != 0L ? SystemClock.elapsedRealtime() - start : 0L;
        return Math.max(0L, Storage.baseTime() - elapsed);
    }

    /** How many times the VPN was already stopped by the background auto-stop. */
    public static int readAttemptCount() {
        return Storage.store.getInt(Storage.KEY_AUTO_STOP_COUNT, 0);
    }
}
