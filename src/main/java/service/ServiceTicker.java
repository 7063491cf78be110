package service;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.service.VpnState;
import app.traffic.TrafficSpeed;

import com.github.shadowsocks.bg.VpnService;

/**
 * A screen's connection to the VPN service: while bound, its callback gets every state change and,
 * when an interval is set, a traffic sample at that interval. The service runs in this process, so
 * binding registers the callback with it directly. binderDied tells the callback the service is
 * gone; the screen answers by unbinding and binding again.
 */
public final class ServiceTicker implements IBinder.DeathRecipient {
    /** What a bound screen hears from the service. */
    public interface Callback {
        void stateChanged(VpnState state, String profileName, String msg);

        /** The service's state when the binding is made: not a change of state. */
        default void onServiceConnected(VpnState state) {
            // Unless overridden, the binding state reaches stateChanged with a null profile name
            // and message.
            stateChanged(state, null, null);
        }

        default void trafficUpdated(long profileId, TrafficSpeed stats) {
        }

        default void onBinderDied() {
        }
    }

    /**
     * binderDied runs on a binder thread. Posting to the main looper delivers onBinderDied on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private boolean bound;
    private long interval;

    /** Registers the callback and sends it the current state; a second bind before unbind does nothing. */
    public void bind(Context context, Callback callback) {
        // A second bind keeps the first callback. The new one is ignored until unbind.
        if (bound) {
            return;
        }
        bound = true;
        this.callback = callback;
        VpnService.register(callback);
        // An interval set before bind was only stored, so it is applied here.
        if (interval > 0) {
            VpnService.startListening(callback, interval);
        }
    }

    public void unbind(Context context) {
        if (!bound) {
            return;
        }
        VpnService.stopListening(callback);
        VpnService.unregister(callback);
        // After unbind, binderDied finds no callback and sends nothing.
        callback = null;
        bound = false;
    }

    /** The traffic interval in ms; 0 stops the samples. */
    public void setInterval(long interval) {
        this.interval = interval;
        // While unbound, the interval is only stored until the next bind.
        if (bound) {
            if (interval > 0) {
                VpnService.startListening(callback, interval);
            } else {
                VpnService.stopListening(callback);
            }
        }
    }

    @Override
    public void binderDied() {
        // Read once into a local, so a concurrent unbind cannot clear it between the check and the
        // post.
        Callback dead = callback;
        if (dead != null) {
            handler.post(dead::onBinderDied);
        }
    }
}
