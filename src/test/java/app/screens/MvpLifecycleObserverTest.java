/*
 * Drives the application's lifecycle observer by calling onStart and onStop directly, while a
 * preferences file supplies the values that a remote settings fetch reads. The tests show that
 * onStart shuts down and clears the stats ticker, applies newly published settings, and opens the
 * splash only when neither the link flag nor the splash flag is set. onStop schedules an automatic
 * stop only while the VPN is connected, auto-stop is enabled and the attempt count is below the
 * cap. setUp resets the global flags and state before each test, and tearDown puts the VPN state
 * back to Idle.
 */
package app.screens;

import static com.meldetra.pty.mivi.MvpStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.adrevenue.VpnStateManager;
import app.service.VpnState;
import app.storage.Storage;

import appstate.AppState;

import com.meldetra.pty.mivi.Mvp;
import com.meldetra.pty.mivi.PinkSky;

import config.RemoteSettings;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MvpLifecycleObserverTest {
    private Mvp app;
    private MvpLifecycleObserver observer;
    /**
     * The process lifecycle owner is shared by every test in this JVM.
     */
    private final LifecycleOwner owner = ProcessLifecycleOwner.get();
    private SharedPreferences published;

    @Before
    public void setUp() {
        app = (Mvp) RuntimeEnvironment.getApplication();
        observer = app.lifecycleObserver;
        // Driven directly here, not by the process lifecycle.
        owner.getLifecycle().removeObserver(observer);
        // The process lifecycle is shared by the tests of this JVM: one left started has had the new
        // observer open a splash already.
        shadowOf(app).clearNextStartedActivities();
        // These flags and the VPN state are static, so values left by earlier tests are reset
        // here.
        AppState.openedExternal = false;
        AppState.splashActive = false;
        VpnStateManager.currentState = VpnState.Idle;
        VpnStateManager.statsTicker = null;
        // The values published for the app, which a fetch reads.
        published = app.getSharedPreferences("frc_remote_values", 0);
    }

    @After
    public void tearDown() {
        VpnStateManager.currentState = VpnState.Idle;
    }

    @Test
    public void foregroundStopsTickerRefreshesConfigAndOpensSplash() throws Exception {
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        VpnStateManager.statsTicker = ticker;
        // commit writes synchronously, so the value is stored before onStart starts a fetch.
        published.edit().putString(RemoteSettings.KEY, "{\"max_attempts\":2}").commit();
        observer.onStart(owner);
        assertTrue(ticker.isShutdown());
        assertNull(VpnStateManager.statsTicker);
        // The fetch finishes asynchronously, so the test polls.
        waitFor(() -> RemoteSettings.current().maxAttempts() == 2);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(PinkSky.class.getName(), splash.getComponent().getClassName());
        // The splash is launched with the "sky" extra set to true.
        assertTrue(splash.getBooleanExtra("sky", false));
        // The realtime listener activates a newly published value with no new foreground.
        published.edit().putString(RemoteSettings.KEY, "{\"max_attempts\":5}").commit();
        waitFor(() -> RemoteSettings.current().maxAttempts() == 5);
        // Back from a link, or with a splash up, no splash is opened.
        AppState.openedExternal = true;
        observer.onStart(owner);
        AppState.openedExternal = false;
        AppState.splashActive = true;
        observer.onStart(owner);
        // Neither of the two starts opened a splash. The first test's splash intent was already
        // taken from the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backgroundSchedulesAutoStopOnlyWhileConnectedEnabledAndUnderCap() throws Exception {
        // A cap of one attempt and a delay of 0 make the stop run at once and reach the cap after
        // one stop.
        published.edit().putString(RemoteSettings.KEY, "{\"max_attempts\":1,\"background_delay\":0}").commit();
        // onStart runs first so the settings are applied before any onStop.
        observer.onStart(owner);
        waitFor(() -> RemoteSettings.current().maxAttempts() == 1);
        // The state is Idle from setUp, so nothing is scheduled.
        observer.onStop(owner);
        assertNull(VpnStateManager.statsTicker);
        VpnStateManager.currentState = VpnState.Connected;
        // Connected but with auto-stop off, nothing is scheduled either.
        Storage.store.putBoolean(Storage.KEY_AUTO_STOP, false);
        observer.onStop(owner);
        assertNull(VpnStateManager.statsTicker);
        Storage.store.putBoolean(Storage.KEY_AUTO_STOP, true);
        observer.onStop(owner);
        assertNotNull(VpnStateManager.statsTicker);
        // After the remote delay the VPN is told to stop and the stop is counted.
        waitFor(() -> VpnStateManager.readAttemptCount() == 1);
        // The stop is sent as a broadcast with the close action, and it is the first broadcast
        // recorded.
        assertEquals("com.github.shadowsocks.CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
        VpnStateManager.statsTicker = null;
        // The count now equals the cap of 1, so another stop is not scheduled. The field was
        // cleared first, so a null shows that nothing new was set.
        observer.onStop(owner);
        assertNull(VpnStateManager.statsTicker);
    }
}
