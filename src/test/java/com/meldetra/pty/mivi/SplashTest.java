/*
 * Tests the splash screen PinkSky: its progress bar, the counted splash-ad show, and which main
 * screen it opens for cold, service and sky starts. start opens it with a true boolean extra whose
 * name selects the kind of start. mains collects the "hm" extras of main screens started so far.
 */
package com.meldetra.pty.mivi;

import static com.meldetra.pty.mivi.MvpStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.ads.AdCacheManager;
import app.model.AdType;

import appstate.AppState;

import core.AppHelper;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static PinkSky start(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinkSky.class).putExtra(extra, true);
        return Robolectric.buildActivity(PinkSky.class, intent).setup().get();
    }

    private static int progress(PinkSky sky) {
        return sky.getBinding().progressBar.getProgress();
    }

    /** The "hm" extras of the main screens opened so far (any screen's starts are kept app-wide). */
    private static List<String> mains(PinkSky sky) {
        List<String> hm = new ArrayList<>();
        // getNextStartedActivity consumes each start, so every call sees only starts since the
        // previous call.
        for (Intent intent; (intent = shadowOf(sky).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                hm.add(intent.getStringExtra("hm"));
            }
        }
        return hm;
    }

    @Test
    public void progressSplashAdThenMainWithConnectOrCloseOnSky() throws Exception {
        // No @Before in this class, so the reset is done here.
        ScreenRun.reset();
        // Read before the run so the +1 below proves exactly one show.
        int shows = AdCacheManager.readCache(AdType.FullLoad).getShows();
        // VPN consent still needed and the remote match type "match": a cold start asks to connect.
        ScreenRun.remote("app_settings", "{\"match_type\":\"match\"}");
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        ConnectivityManager manager = AppHelper.getConnectivityManager();
        // The active network gets the internet capability so the splash sees the device as online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        PinkSky cold = start("none");
        assertTrue(AppState.splashActive);
        long started = System.nanoTime();
        waitFor(() -> progress(cold) >= 50);
        int at50 = progress(cold);
        waitFor(cold::isFinishing);
        // 100 steps of 60 ms once the splash ad has loaded (200 ms before): well under 20 s.
        assertTrue((System.nanoTime() - started) / 1_000_000 < 15_000);
        assertEquals(100, progress(cold));
        // A value sampled below 100 on the way shows the bar advanced in steps rather than jumping
        // to the end.
        assertTrue(at50 < 100);
        assertFalse(AppState.splashActive);
        assertEquals(shows + 1, AdCacheManager.readCache(AdType.FullLoad).getShows());
        assertEquals(List.of("CONNECT"), mains(cold));

        // No consent needed: started from the service it still asks to connect; a warm "sky" start closes.
        ShadowVpnService.setPrepareResult(null);
        PinkSky service = start("service");
        waitFor(service::isFinishing);
        PinkSky sky = start("sky");
        waitFor(sky::isFinishing);
        // The list is app-wide and holds the service start's "CONNECT" only, so the sky start
        // finished without opening a main screen.
        assertEquals(List.of("CONNECT"), mains(sky));
    }
}
