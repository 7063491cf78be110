// Stands in for shadowsocks' VPN service (com.github.shadowsocks.bg.VpnService with its BaseService
// state machine; not served). No TUN device and no native proxy binary exist here, so nothing is
// tunnelled: a start publishes Connecting, shows the app's notification, resolves the session's plugin
// (a failure stops with its message), then Connected; the close broadcast publishes Stopping then
// Stopped, and while connected the traffic rates come from the platform's counters (TrafficStats).
// The state is process-wide, so any instance drives the same state and the same callbacks.
package com.github.shadowsocks.bg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import app.parcel.ExpandedProfile;
import app.parcel.Profile;
import app.service.ServiceNotification;
import app.service.VpnState;
import app.storage.Storage;
import app.traffic.TrafficSpeed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import service.ProxySession;
import service.ServiceTicker;

public class VpnService extends android.net.VpnService {
    public static VpnState state = VpnState.Idle;
    public static String profileName;
    public static long connectedAt;
    public static ExpandedProfile profile;
    public static ProxySession proxy;
    public static ServiceNotification notification;
    public static final List<ServiceTicker.Callback> callbacks = new ArrayList<>();
    public static final Map<ServiceTicker.Callback, Long> listeners = new LinkedHashMap<>();
    static final Handler handler = new Handler(Looper.getMainLooper());
    private static long lastRx;
    private static long lastTx;
    private static long lastTime;
    private static final Runnable tick = VpnService::tick;
    private BroadcastReceiver closeReceiver;

    public static void register(ServiceTicker.Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        VpnState current = state;
        handler.post(() -> {
            if (callbacks.contains(callback)) {
                callback.onServiceConnected(current);
            }
        });
    }

    public static void unregister(ServiceTicker.Callback callback) {
        stopListening(callback);
        callbacks.remove(callback);
    }

    /** Sends the callback a traffic sample every intervalMs while connected. */
    public static void startListening(ServiceTicker.Callback callback, long intervalMs) {
        if (callbacks.contains(callback)) {
            listeners.put(callback, intervalMs);
            updateTicking();
        }
    }

    public static void stopListening(ServiceTicker.Callback callback) {
        listeners.remove(callback);
        updateTicking();
    }

    private static long smallestInterval() {
        long smallest = 0;
        for (long interval : listeners.values()) {
            if (interval > 0 && (smallest == 0 || interval < smallest)) {
                smallest = interval;
            }
        }
        return smallest;
    }

    private static void updateTicking() {
        handler.removeCallbacks(tick);
        long interval = smallestInterval();
        if (state == VpnState.Connected && interval > 0) {
            lastRx = counter(TrafficStats.getTotalRxBytes());
            lastTx = counter(TrafficStats.getTotalTxBytes());
            lastTime = SystemClock.elapsedRealtime();
            handler.postDelayed(tick, interval);
        }
    }

    /** An unsupported counter (-1) counts as nothing moved. */
    private static long counter(long bytes) {
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    private static void tick() {
        long rx = counter(TrafficStats.getTotalRxBytes());
        long tx = counter(TrafficStats.getTotalTxBytes());
        long now = SystemClock.elapsedRealtime();
        long elapsed = Math.max(1, now - lastTime);
        TrafficSpeed speed = new TrafficSpeed(Math.max(0, rx - lastRx) * 1000 / elapsed, Math.max(0, tx - lastTx) * 1000 / elapsed);
        lastRx = rx;
        lastTx = tx;
        lastTime = now;
        for (ServiceTicker.Callback callback : new ArrayList<>(listeners.keySet())) {
            callback.trafficUpdated(0, speed);
        }
        long interval = smallestInterval();
        if (state == VpnState.Connected && interval > 0) {
            handler.postDelayed(tick, interval);
        }
    }

    /** Sets the state and tells every registered callback, in order, on the main thread. */
    void changeState(VpnState newState, String msg) {
        state = newState;
        String name = profileName;
        for (ServiceTicker.Callback callback : new ArrayList<>(callbacks)) {
            handler.post(() -> callback.stateChanged(newState, name, msg));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (state != VpnState.Idle && state != VpnState.Stopped) {
            return START_NOT_STICKY;
        }
        String location = Storage.getSelectedLocation();
        profile = new ExpandedProfile(new Profile(0, location, "", 0, "", "", "all", "", false, false, false, false,
                false, null, null, null, 1, 0, 0, 0, false), null);
        profileName = location;
        proxy = new ProxySession(profile.main);
        notification = new ServiceNotification(this, location);
        closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                stopRunner(null);
            }
        };
        IntentFilter filter = new IntentFilter("com.github.shadowsocks.CLOSE");
        filter.addAction(Intent.ACTION_SHUTDOWN);
        ContextCompat.registerReceiver(this, closeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        changeState(VpnState.Connecting, null);
        handler.post(() -> {
            if (state != VpnState.Connecting) {
                return;
            }
            try {
                proxy.getPlugin();
            } catch (Throwable e) {
                stopRunner(e.getLocalizedMessage());
                return;
            }
            connectedAt = SystemClock.elapsedRealtime();
            changeState(VpnState.Connected, null);
            updateTicking();
        });
        return START_NOT_STICKY;
    }

    /** Stops the session: Stopping, then Stopped with the message (null when asked to stop). */
    public void stopRunner(String msg) {
        if (state == VpnState.Stopping || state == VpnState.Stopped || state == VpnState.Idle) {
            return;
        }
        changeState(VpnState.Stopping, null);
        handler.removeCallbacks(tick);
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        if (notification != null) {
            notification.destroy();
            notification = null;
        }
        proxy = null;
        profile = null;
        changeState(VpnState.Stopped, msg);
        stopSelf();
    }

    @Override
    public void onRevoke() {
        stopRunner(null);
    }

    @Override
    public void onDestroy() {
        stopRunner(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bind whose action is not the platform VpnService interface gets a null binder here.
        // Shadowsocks instead returns its own service binder for such a bind, which the app uses
        // to register callbacks and read the service state.
        return "android.net.VpnService".equals(intent.getAction()) ? super.onBind(intent) : null;
    }
}
