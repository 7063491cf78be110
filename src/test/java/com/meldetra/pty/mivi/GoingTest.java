/*
 * Tests the flows through RotateGoing with the remote going switch turned on and VPN consent
 * already granted. Main's action button leads to RotateGoing in one of several modes: CONNECT,
 * STOP_ONE followed by STOP_TWO, or SPEED. Each going screen ends by starting the next screen,
 * which opens checks, while the show count of each ad read through shows rises by one. The third
 * test keeps the ads loading so the screens stay in their ad wait, and checks that leaving then
 * stops the VPN. ScreenRun.closeAll runs after every test.
 */
package com.meldetra.pty.mivi;

import static com.meldetra.pty.mivi.ScreenRun.click;
import static com.meldetra.pty.mivi.ScreenRun.drain;
import static com.meldetra.pty.mivi.LocationCardsTest.idle;
import static com.meldetra.pty.mivi.ScreenRun.open;
import static com.meldetra.pty.mivi.ScreenRun.opens;
import static com.meldetra.pty.mivi.ScreenRun.serviceStarted;
import static com.meldetra.pty.mivi.ScreenRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import app.adrevenue.VpnStateManager;
import app.ads.AdTypeKeys;
import app.ads.InterstitialAdLoader;
import app.model.AdType;
import app.service.VpnState;

import com.github.shadowsocks.bg.VpnService;

import core.AppHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

/** The flows through RotateGoing (remote "going" switch on, as in the defaults). */
@RunWith(RobolectricTestRunner.class)
public class GoingTest {
    @Before
    public void setUp() throws Exception {
        ScreenRun.reset();
        ScreenRun.going(true);
        // VPN consent was given before.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        ScreenRun.closeAll();
    }

    /**
     * Returns the controller rather than the activity, so tests can pause and stop Main once they
     * move on.
     */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = open(MainActivity.class, new Intent(ScreenRun.app, MainActivity.class));
        drain(main.get());
        return main;
    }

    /**
     * Opens RotateGoing with the given intent and asserts its mode field and status text before
     * returning it, so every call also checks the screen's initial look.
     */
    private static RotateGoing going(Intent intent, String mode, int status) {
        RotateGoing going = open(RotateGoing.class, intent).get();
        assertEquals(mode, going.mode);
        assertEquals(going.getString(status), going.getBinding().tvStatus.getText().toString());
        return going;
    }

    @Test
    public void goingConnectShowsConnectAdThenGoingScreenConnectsAndShowsResult() throws Exception {
        // Counts are read before the flow because shows accumulate, and the later checks compare
        // against these values plus one.
        int connectShows = shows(AdType.FuLLConnect);
        int goingShows = shows(AdType.FullGoing);
        ActivityController<MainActivity> main = main();
        // With the VPN down, the action button shows the connect ad and then starts RotateGoing,
        // as the count and the opens check confirm.
        click(main.get().getBinding().flAction);
        Intent next = opens(main.get(), RotateGoing.class);
        assertEquals(connectShows + 1, shows(AdType.FuLLConnect));
        // Main is paused and stopped, as it would be once the going screen covers it.
        main.pause().stop();
        RotateGoing going = going(next, "CONNECT", R.string.connecting_to_your_ip);
        // The connect stays pending until serviceStarted is called. After that the going screen
        // shows its ad and opens the CONNECT result.
        assertTrue(going.connectPending);
        serviceStarted();
        assertEquals("CONNECT", opens(going, FlowerStatus.class).getStringExtra("stts"));
        assertEquals(VpnState.Connected, VpnService.state);
        assertEquals(goingShows + 1, shows(AdType.FullGoing));
        assertTrue(going.isFinishing());
    }

    @Test
    public void goingStopInTwoStepsThenResultAndSpeed() throws Exception {
        // The VPN is started before Main opens, so once serviceStarted is called Main is in the
        // connected state and its action button begins the two-step stop.
        AppHelper.startVpnService();
        ActivityController<MainActivity> main = main();
        serviceStarted();
        drain(main.get());
        click(main.get().getBinding().flAction);
        Intent next = opens(main.get(), RotateGoing.class);
        main.pause().stop();
        // Step one shows the disconnect ad and hands over to step two; the VPN is still up.
        RotateGoing one = going(next, "STOP_ONE", R.string.disconnecting_from_your_ip);
        // Read after step one is open but before its flow runs, so the single added show is the
        // disconnect ad that step one shows.
        int disconnectShows = shows(AdType.FullDisconnect);
        next = opens(one, RotateGoing.class);
        assertTrue(one.isFinishing());
        assertEquals(disconnectShows + 1, shows(AdType.FullDisconnect));
        assertEquals(VpnState.Connected, VpnService.state);
        // Step two has its own look, stops the VPN, then shows the going ad and the result.
        RotateGoing two = going(next, "STOP_TWO", R.string.disconnecting_from_your_ip);
        // Step two is checked by resource id: background color color_bad_app_2 and image ic_two.
        assertEquals(two.getColor(R.color.color_bad_app_2), ((ColorDrawable) two.getBinding().root.getBackground()).getColor());
        assertEquals(R.drawable.ic_two, shadowOf(two.getBinding().img.getDrawable()).getCreatedFromResId());
        // Step two opens the result screen with stts CONNECT, and by that point VpnService.state
        // is Stopped.
        assertEquals("CONNECT", opens(two, FlowerStatus.class).getStringExtra("stts"));
        assertEquals(VpnState.Stopped, VpnService.state);
        // SPEED: the going ad, then the result screen in speed mode.
        RotateGoing speed = going(new Intent(ScreenRun.app, RotateGoing.class).putExtra("go", "SPEED"), "SPEED", R.string.measuring_your_connection);
        assertEquals("SPEED", opens(speed, FlowerStatus.class).getStringExtra("stts"));
    }

    @Test
    public void leavingDuringTheAdWaitWhileConnectedStopsTheVpn() throws Exception {
        // The connect and going ads are still loading, so the screens stay in their 20 s ad wait.
        InterstitialAdLoader connectAd = AdTypeKeys.FULL_CONNECT_KEY.getValue();
        InterstitialAdLoader goingAd = AdTypeKeys.FULL_GOING_KEY.getValue();
        // Marking both loaders as loading keeps the ads from becoming ready, so the screens keep
        // waiting for them.
        connectAd.loading = true;
        goingAd.loading = true;
        AppHelper.startVpnService();
        ActivityController<MainActivity> main = main();
        serviceStarted();
        // A reconnect (as after picking a location) starts the wait; the app is left during it.
        main.newIntent(new Intent(ScreenRun.app, MainActivity.class).putExtra("hm", "CONNECT"));
        idle();
        // During the wait Main has set shouldDisconnectOnStop and the state reads Connecting.
        // Stopping Main then stops the VPN and clears the flag.
        assertTrue(main.get().shouldDisconnectOnStop);
        assertEquals(VpnState.Connecting, VpnStateManager.stateLiveData.getValue());
        main.pause().stop();
        idle();
        assertEquals(VpnState.Stopped, VpnService.state);
        assertEquals(VpnState.Stopped, VpnStateManager.stateLiveData.getValue());
        assertFalse(main.get().shouldDisconnectOnStop);

        // The going screen: leaving while its connect is pending and the VPN is up stops it too.
        AppHelper.startVpnService();
        serviceStarted();
        ActivityController<RotateGoing> going = open(RotateGoing.class, new Intent(ScreenRun.app, RotateGoing.class).putExtra("go", "CONNECT"));
        assertTrue(going.get().connectPending);
        // Stopping the going screen during that wait stops the VPN and clears connectPending.
        going.pause().stop();
        idle();
        assertEquals(VpnState.Stopped, VpnService.state);
        assertFalse(going.get().connectPending);
    }
}
