/*
 * Robolectric tests of the main screen: how it draws each VPN state, how it formats elapsed time
 * and speeds, how connecting and stopping lead to the result screen, and what the privacy link
 * opens. Each test starts with ScreenRun.reset and ends with ScreenRun.closeAll. That keeps
 * process-wide service, ad and state values from another test out of the run. Screens are opened
 * through ScreenRun.main so that closeAll can tear them down. States are pushed straight into
 * VpnStateManager's LiveData and read back through the screen's view binding.
 */
package com.meldetra.pty.mivi;

import static com.meldetra.pty.mivi.MvpStartTest.waitFor;
import static com.meldetra.pty.mivi.ScreenRun.click;
import static com.meldetra.pty.mivi.ScreenRun.drain;
import static com.meldetra.pty.mivi.ScreenRun.main;
import static com.meldetra.pty.mivi.ScreenRun.opens;
import static com.meldetra.pty.mivi.ScreenRun.serviceStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import app.adrevenue.VpnStateManager;
import app.service.VpnState;
import app.storage.Storage;
import app.traffic.TrafficSpeed;

import appstate.AppState;

import com.github.shadowsocks.bg.VpnService;
import com.meldetra.pty.mivi.databinding.ActivityMainBinding;

import core.AppHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        ScreenRun.reset();
    }

    @After
    public void tearDown() {
        ScreenRun.closeAll();
    }

    /**
     * Returns the resource id Robolectric recorded when the drawable was created, so looks are
     * compared by id rather than by drawable object.
     */
    private static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void locationButtonLookElapsedTimeAndSpeeds() {
        ActivityMainBinding screen = main(null).getBinding();
        String location = Storage.getSelectedLocation();
        assertEquals(location, screen.tvLocation.getText().toString());
        // The expected flag is looked up the same way for the stored location, so this holds
        // whichever location is selected.
        assertEquals(AppHelper.getProfileIconId(location), res(screen.imgLocation.getDrawable()));
        // state, screen background, button background, button icon, reward panels
        Object[][] looks = {
            {VpnState.Stopped, R.mipmap.bg_main_off, R.drawable.bg_action_off, R.mipmap.ic_power_off, View.GONE},
            {VpnState.Connecting, R.mipmap.bg_main_off, R.drawable.bg_action_off, R.mipmap.ic_power_wait, View.GONE},
            {VpnState.Connected, R.mipmap.bg_main_on, R.drawable.bg_action_on, R.mipmap.ic_power_on, View.VISIBLE},
            {VpnState.Stopping, R.mipmap.bg_main_on, R.drawable.bg_action_on, R.mipmap.ic_power_wait, View.VISIBLE}};
        // All rows are applied to the same screen in turn, so each row also checks that the
        // previous state's look is replaced. Connecting and Stopping share the wait icon but
        // differ in backgrounds and panels.
        for (Object[] look : looks) {
            VpnStateManager.stateLiveData.setValue((VpnState) look[0]);
            String name = look[0].toString();
            assertEquals(name, look[1], res(screen.root.getBackground()));
            assertEquals(name, look[2], res(screen.flAction.getBackground()));
            assertEquals(name, look[3], res(screen.imgAction.getDrawable()));
            assertEquals(name, look[4], screen.clAd10.getVisibility());
            assertEquals(name, look[4], screen.clAd15.getVisibility());
            // The icon spins while the state changes.
            assertEquals(name, look[3].equals(R.mipmap.ic_power_wait), screen.imgAction.getAnimation() != null);
        }
        // 3,723,000 ms is 3723 s, which is 1 h 2 min 3 s, hence "01:02:03".
        VpnStateManager.elapsedBase.setValue(3_723_000L);
        assertEquals("01:02:03", screen.txtElapsedTime.getText().toString());
        // Download then upload in bytes per second: 2,000,000 / 1,000,000 gives "2.00 MB/s" and
        // 1000 / 1000 gives "1.00 kB/s".
        VpnStateManager.statsLiveData.setValue(new TrafficSpeed(2_000_000, 1000));
        assertEquals("2.00 MB/s", screen.txtDownloadSpeed.getText().toString());
        assertEquals("1.00 kB/s", screen.txtUploadSpeed.getText().toString());
    }

    @Test
    public void consentAdWaitServiceThenResultScreen() throws Exception {
        ScreenRun.going(false);
        // A non-null prepare intent means consent is still needed, so the click must start that
        // intent for a result instead of the service.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        MainActivity main = main(null);
        click(main.getBinding().flAction);
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("consent", consent.intent.getAction());
        // Cleared before the result arrives so the next prepare check finds consent granted.
        ShadowVpnService.setPrepareResult(null);
        // Drops screens started while binding, so that opens below can only match the one started
        // after connecting.
        drain(main);
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
        assertEquals(VpnState.Connecting, VpnStateManager.stateLiveData.getValue());
        long asked = System.nanoTime();
        serviceStarted();
        // The connect ad is refused while the switch is off: the wait ends after 4 s, not 20.
        long waited = (System.nanoTime() - asked) / 1_000_000;
        // The lower bound shows the ad wait ran; the upper bound, below 20 s, shows it ended
        // early.
        assertTrue(waited + " ms", waited >= 4000 && waited < 15_000);
        Intent result = opens(main, FlowerStatus.class);
        assertEquals("CONNECT", result.getStringExtra("stts"));
        assertEquals(VpnState.Connected, VpnStateManager.stateLiveData.getValue());
    }

    @Test
    public void stopWaitsThenClosesAndOpensResultScreen() throws Exception {
        ScreenRun.going(false);
        // The service start is requested before the screen opens, so serviceStarted finds it and
        // the screen binds to a connected service.
        AppHelper.startVpnService();
        MainActivity main = main(null);
        serviceStarted();
        assertEquals(VpnState.Connected, VpnStateManager.currentState);
        drain(main);
        click(main.getBinding().flAction);
        assertEquals(VpnState.Stopping, VpnStateManager.stateLiveData.getValue());
        assertTrue(main.shouldDisconnectOnStop);
        // The stop finishes after real-time delays, so this polls the looper until the service
        // reports Stopped.
        waitFor(() -> VpnService.state == VpnState.Stopped);
        assertEquals("CONNECT", opens(main, FlowerStatus.class).getStringExtra("stts"));
        assertEquals(VpnState.Stopped, VpnStateManager.stateLiveData.getValue());
    }

    @Test
    public void privacyLinkOpensBrowserAndMarksTheFlag() {
        MainActivity main = main(null);
        drain(main);
        // Cleared first so the assertion below proves the click set it.
        AppState.openedExternal = false;
        click(main.getBinding().book);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(main.getString(R.string.privacy_policy_url)), browser.getData());
        assertTrue(AppState.openedExternal);
    }
}
