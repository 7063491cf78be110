/*
 * Drives the VPN service through a ServiceTicker bound with a ConnectionCallback, wired as the
 * main screen wires it. The test checks that states and traffic reach VpnStateManager, that a dead
 * binder leads to a rebind, and that stop is heard. After an unbind nothing more arrives. heard
 * records what the callback receives, so its size shows which phases reached the bound ticker.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.adrevenue.VpnStateManager;
import app.service.VpnState;
import app.traffic.TrafficSpeed;

import com.github.shadowsocks.bg.VpnService;

import core.AppHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnServicePathTest {
    private Application app;
    /**
     * Every state the callback receives, in order of arrival.
     */
    private final List<VpnState> heard = new ArrayList<>();
    private final ServiceTicker ticker = new ServiceTicker();
    /**
     * Built in setUp because its rebind lambda passes this same callback back to bind.
     */
    private ConnectionCallback callback;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.app = app;
        VpnService.state = VpnState.Idle;
        // As the main screen does: states go to the hub; a dead binder is answered by unbind + bind.
        callback = new ConnectionCallback(state -> {
            heard.add((VpnState) state);
            VpnStateManager.onStateChanged((VpnState) state);
            return Unit.INSTANCE;
        }, 6, () -> {
            ticker.unbind(app);
            ticker.bind(app, callback);
            return Unit.INSTANCE;
        });
    }

    /**
     * Robolectric only records start requests, so this takes the recorded intent and runs create
     * plus startCommand itself.
     */
    private ServiceController<VpnService> startedService() {
        AppHelper.startVpnService();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VpnService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(VpnService.class, started).create().startCommand(0, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAndStopPublishStatesAndTrafficToTheBoundTicker() {
        ticker.bind(app, callback);
        // Ticks every 500 ms, the interval the speeds below are computed over.
        ticker.setInterval(500);
        idle();
        // The state found on binding reaches the hub, not the screen's state handler.
        assertEquals(VpnState.Idle, VpnStateManager.stateLiveData.getValue());
        ServiceController<VpnService> service = startedService();
        idle();
        assertEquals(List.of(VpnState.Connecting, VpnState.Connected), heard);
        assertTrue(VpnStateManager.isConnected(VpnStateManager.currentState));

        // 5000 bytes down and 1000 up in one 500 ms interval.
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TrafficSpeed speed = (TrafficSpeed) VpnStateManager.statsLiveData.getValue();
        assertEquals(10000, speed.download);
        assertEquals(2000, speed.upload);
        assertEquals(Long.valueOf(500), VpnStateManager.elapsedBase.getValue());

        // A dead binder makes the screen bind again; a second start while connected changes nothing.
        ticker.binderDied();
        idle();
        service.startCommand(0, 2);
        idle();
        // Still two states: the rebind and the repeated start added nothing to what the callback
        // heard.
        assertEquals(2, heard.size());

        // Bound again, the screen hears the stop.
        AppHelper.sendCloseBroadcast();
        idle();
        // The two states after the first two are the stop sequence.
        assertEquals(List.of(VpnState.Stopping, VpnState.Stopped), heard.subList(2, 4));
        assertEquals(VpnState.Stopped, VpnStateManager.stateLiveData.getValue());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Once unbound the ticker hears nothing more, and a new start connects again.
        ticker.unbind(app);
        startedService();
        idle();
        // Unbound, the callback hears none of the new start's states, yet the service reaches
        // Connected.
        assertEquals(4, heard.size());
        assertEquals(VpnState.Connected, VpnService.state);
    }
}
