/*
 * Drives the FlowerStatus result screen under Robolectric and provides helpers that other screen
 * tests import. open builds the screen from the stts and rwd extras, dialog finds its
 * MessageDialogFragment, and waitFor advances the main looper one second at a time. The tests
 * check the CONNECT look for a stopped and a connected VPN, and the speed-check offer leading to
 * RotateGoing with the speed ad shown. They also check live rates and a SOCKS5 probe to a local
 * proxy in SPEED mode, and that new intents add no observers to VpnStateManager's live data.
 * ScreenRun.reset clears shared state before each test.
 */
package com.meldetra.pty.mivi;

import static com.meldetra.pty.mivi.LocationCardsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.adrevenue.VpnStateManager;
import app.ads.AdCacheManager;
import app.model.AdType;
import app.screens.MessageDialogFragment;
import app.service.VpnState;
import app.storage.Storage;
import app.traffic.TrafficSpeed;

import com.meldetra.pty.mivi.databinding.LFSBinding;
import com.meldetra.pty.mivi.databinding.MessageDialogBinding;

import core.AppHelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlowerStatusTest {
    @Before
    public void setUp() throws Exception {
        ScreenRun.reset();
    }

    /**
     * The reward extra is added only when rwd is positive, so open(stts, 0) builds an intent with
     * no rwd extra at all. idle then runs the main-looper work posted during setup before the
     * screen is returned.
     */
    static FlowerStatus open(String stts, int rwd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowerStatus.class).putExtra("stts", stts);
        FlowerStatus status = Robolectric.buildActivity(FlowerStatus.class, rwd > 0 ? intent.putExtra("rwd", rwd) : intent).setup().get();
        idle();
        return status;
    }

    /**
     * Returns the first MessageDialogFragment the fragment manager holds, or null when none is
     * attached. A null result after a cancel therefore means the dialog was removed.
     */
    static MessageDialogFragment dialog(FlowerStatus status) {
        for (Fragment f : status.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialogFragment) {
                return (MessageDialogFragment) f;
            }
        }
        return null;
    }

    /** Advances the main looper a second at a time (coroutine delays) until done, at most 60 s. */
    static void waitFor(BooleanSupplier done) {
        // Each step moves the main looper clock forward one second and runs whatever became due,
        // so delayed posts fire without real waiting. After 60 steps the final assert fails if the
        // condition still does not hold.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * text and action are string resource ids compared with the two labels, and ad is a View
     * visibility constant for the ad container. color is a color resource compared with the root
     * background, which must be a ColorDrawable or the cast fails.
     */
    private static void assertLook(FlowerStatus status, int text, int action, int ad, int color) {
        LFSBinding b = status.getBinding();
        assertEquals(status.getString(text), b.txtStatus.getText().toString());
        assertEquals(status.getString(action), b.txtAction.getText().toString());
        assertEquals(ad, b.llAd.getVisibility());
        assertEquals(status.getColor(color), ((ColorDrawable) b.root.getBackground()).getColor());
    }

    @Test
    public void connectResultShowsTheStateAndOffersTheSpeedCheck() {
        VpnStateManager.onStateChanged(VpnState.Stopped);
        FlowerStatus status = open("CONNECT", 0);
        // With the VPN stopped the screen shows the not-connected text, the finish action and no
        // ad, and no offer dialog appears.
        assertLook(status, R.string.status_not_connected, R.string.finish, View.GONE, R.color.completed_top);
        assertNull(dialog(status));

        VpnStateManager.onStateChanged(VpnState.Connected);
        status = open("CONNECT", 0);
        LFSBinding b = status.getBinding();
        assertLook(status, R.string.status_connected, R.string.get_points_option, View.VISIBLE, R.color.dark);
        // Setting elapsedBase drives the timer text. 61000 ms is expected exactly as
        // AppHelper.formatDuration renders it, so the test follows that format rather than a fixed
        // string.
        VpnStateManager.elapsedBase.setValue(61000L);
        assertEquals(AppHelper.formatDuration(61000L), b.txtTime.getText().toString());
        // The result native ad is attached once loaded.
        assertTrue(b.flAd.getChildCount() > 0);
        // In the connected state the screen opens an offer dialog carrying the speed-check
        // message.
        MessageDialogFragment offer = dialog(status);
        assertEquals(status.getString(R.string.check_speed_add_points), offer.message);

        // Taking the offer: loading dialog, the speed ad, then the speed flow (the going screen, as
        // the remote switch is on).
        ((MessageDialogBinding) offer.requireBinding()).txtAction.performClick();
        FlowerStatus shown = status;
        // The loading dialog and the speed ad run on delayed main-looper work, so waitFor advances
        // time until the screen finishes.
        waitFor(shown::isFinishing);
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(RotateGoing.class.getName(), next.getComponent().getClassName());
        assertEquals("SPEED", next.getStringExtra("go"));
        assertEquals(1, AdCacheManager.readCache(AdType.FullSpeed).getShows());
    }

    @Test
    public void speedResultShowsLiveRatesAndProbesThroughTheLocalProxy() throws Exception {
        VpnStateManager.onStateChanged(VpnState.Connected);
        // Port 0 lets the system pick a free loopback port with a backlog of 1. That port is then
        // stored as portProxy with the service mode set to proxy, so the screen's probe connects
        // here.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Storage.store.putString(Storage.KEY_SERVICE_MODE, "proxy");
            Storage.store.putInt("portProxy", proxy.getLocalPort());
            // accept waits at most 20 s, so if no probe arrives the test fails with a timeout
            // instead of hanging.
            proxy.setSoTimeout(20000);
            FlowerStatus status = open("SPEED", 0);
            LFSBinding b = status.getBinding();
            assertEquals(View.VISIBLE, b.clSpeed.getVisibility());
            assertEquals(View.GONE, b.llAd.getVisibility());
            assertEquals(View.GONE, b.txtTime.getVisibility());
            // The first TrafficSpeed argument shows up as download and the second as upload, each
            // formatted with Formatter.formatFileSize and suffixed with /s.
            VpnStateManager.statsLiveData.setValue(new TrafficSpeed(20480, 1024));
            assertEquals(Formatter.formatFileSize(status, 20480) + "/s", b.tvDownload.getText().toString());
            assertEquals(Formatter.formatFileSize(status, 1024) + "/s", b.tvUpload.getText().toString());
            // The probe opens with a SOCKS5 greeting on the local proxy port.
            try (Socket probe = proxy.accept(); InputStream in = probe.getInputStream()) {
                // The first byte, 5, is the SOCKS version number that a SOCKS5 greeting starts
                // with.
                assertEquals(5, in.read());
            }
        }
    }

    /** Observers registered on the live data; LiveData shows no count, so it is read by reflection. */
    private static int observers(LiveData<?> data) throws Exception {
        // mObservers is the private observer map inside LiveData, and its size counts every
        // registered observer, including those from other code. For that reason the test compares
        // counts before and after rather than fixed numbers.
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    @Test
    public void newIntentsAndStateChangesKeepOneStateAndOneTimerObserver() throws Exception {
        VpnStateManager.onStateChanged(VpnState.Connected);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowerStatus.class).putExtra("stts", "CONNECT")
                .putExtra("rwd", 5);
        ActivityController<FlowerStatus> screen = Robolectric.buildActivity(FlowerStatus.class, intent).setup();
        idle();
        // Counts taken after setup are the baseline. Two new intents and a repeated Connected
        // state must leave both counts unchanged, so the screen does not register extra observers
        // on either event.
        int state = observers(VpnStateManager.stateLiveData);
        int timer = observers(VpnStateManager.elapsedBase);
        screen.newIntent(intent);
        screen.newIntent(intent);
        VpnStateManager.onStateChanged(VpnState.Connected);
        idle();
        assertEquals(state, observers(VpnStateManager.stateLiveData));
        assertEquals(timer, observers(VpnStateManager.elapsedBase));
    }
}
