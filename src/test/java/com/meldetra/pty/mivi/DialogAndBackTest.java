/*
 * Tests back handling around the back ad, reusing helpers from FlowerStatusTest and
 * LocationCardsTest. Each test starts from ScreenRun.reset, loads the back ad, then reads its show
 * count from the ad cache. Canceling the result screen's message dialog, or tapping its close
 * icon, shows the ad once while the screen is resumed. Back is ignored on PinkSky, started as the
 * main launch intent, and on RotateGoing.
 */
package com.meldetra.pty.mivi;

import static com.meldetra.pty.mivi.FlowerStatusTest.dialog;
import static com.meldetra.pty.mivi.LocationCardsTest.idle;
import static com.meldetra.pty.mivi.LocationCardsTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.adrevenue.VpnStateManager;
import app.ads.AdCacheManager;
import app.ads.AdTypeKeys;
import app.model.AdType;
import app.service.VpnState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogAndBackTest {
    @Before
    public void setUp() throws Exception {
        ScreenRun.reset();
    }

    /**
     * The count accumulates within a test, so a second load followed by no show leaves it at 1.
     */
    private static int backAdShows() {
        return AdCacheManager.readCache(AdType.FullBack).getShows();
    }

    /** The back ad, loaded as Main does before the screens that show it. */
    private static void loadBackAd() {
        // Calls load(null) on the loader held by FULL_BACK_KEY, then drains the main looper so the
        // work the load posted has run.
        AdTypeKeys.FULL_BACK_KEY.getValue().load(null);
        idle();
    }

    @Test
    public void messageDismissedShowsTheBackAdOnlyWhileResumed() {
        VpnStateManager.onStateChanged(VpnState.Connected);
        loadBackAd();
        FlowerStatus status = FlowerStatusTest.open("CONNECT", 10);
        // The dialog is canceled on a resumed screen with the VPN connected and a reward extra of
        // 10.
        dialog(status).getDialog().cancel();
        // The dialog stays until the ad is over.
        assertNotNull(dialog(status));
        // Running the looper lets the ad play out; only after that is the dialog removed and the
        // show counted.
        idle();
        assertEquals(1, backAdShows());
        assertNull(dialog(status));

        loadBackAd();
        // This screen is set up and then paused before its dialog is canceled. The count staying
        // at 1 shows no back ad plays while paused, yet the dialog is still removed.
        ActivityController<FlowerStatus> paused = Robolectric.buildActivity(FlowerStatus.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowerStatus.class).putExtra("rwd", 15)).setup().pause();
        idle();
        dialog(paused.get()).getDialog().cancel();
        idle();
        assertNull(dialog(paused.get()));
        assertEquals(1, backAdShows());
    }

    @Test
    public void backShowsTheAdThenClosesTheResultAndIsBlockedOnSplashAndGoing() {
        // Set before any screen is created, so the new screens pick up back callbacks.
        LocationCardsTest.backCallbacksOn();
        VpnStateManager.onStateChanged(VpnState.Stopped);
        loadBackAd();
        FlowerStatus status = FlowerStatusTest.open("CONNECT", 0);
        // The close icon acts as back.
        status.getBinding().imgClose.performClick();
        // Finishing waits for the ad: right after the click the screen is not finishing, and once
        // the looper has run it is.
        assertFalse(status.isFinishing());
        idle();
        assertTrue(status.isFinishing());
        assertEquals(1, backAdShows());

        // pressBack runs the top back callback of the launch screen, and the screen keeps running.
        PinkSky sky = Robolectric.buildActivity(PinkSky.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        pressBack(sky);
        assertFalse(sky.isFinishing());
        // The going screen in SPEED mode ignores back in the same way.
        RotateGoing going = Robolectric.buildActivity(RotateGoing.class,
                new Intent(RuntimeEnvironment.getApplication(), RotateGoing.class).putExtra("go", "SPEED")).setup().get();
        pressBack(going);
        assertFalse(going.isFinishing());
    }
}
