package service;

import android.os.SystemClock;

import app.adrevenue.VpnStateManager;
import app.service.VpnState;
import app.traffic.TrafficSpeed;

import com.github.shadowsocks.bg.VpnService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's service callback, built from its state handler and its binder-died function.
 * A state change first becomes the hub's current state, then goes to the handler; the state found on
 * binding, traffic samples and the connected time go to the hub.
 */
public final class ConnectionCallback implements ServiceTicker.Callback {
    public final Function1 onState;
    public final int kind;
    public final Function0 onBinderDied;

    public ConnectionCallback(Function1 onState, int kind, Function0 onBinderDied) {
        this.onState = onState;
        this.kind = kind;
        this.onBinderDied = onBinderDied;
    }

    @Override
    public void stateChanged(VpnState state, String profileName, String msg) {
        // The hub is updated before the handler runs, so the handler reads the new state from
        // VpnStateManager.
        VpnStateManager.currentState = state;
        onState.invoke(state);
    }

    /** The state found on binding goes to the hub only: the screen shows it, with no ad or result screen. */
    @Override
    public void onServiceConnected(VpnState state) {
        VpnStateManager.currentState = state;
        VpnStateManager.onStateChanged(state);
    }

    @Override
    public void trafficUpdated(long profileId, TrafficSpeed stats) {
        // LiveData.setValue requires the main thread, so traffic updates must arrive on it.
        VpnStateManager.statsLiveData.setValue(stats);
        // Time since VpnService.connectedAt. For example, a clock of 50000 and connectedAt of
        // 20000 give 30000.
        VpnStateManager.elapsedBase.setValue(SystemClock.elapsedRealtime() - VpnService.connectedAt);
    }

    @Override
    public void onBinderDied() {
        // This calls the Function0 field passed to the constructor, not this method again.
        onBinderDied.invoke();
    }
}
