/*
 * Tests the show path of the full-screen loaders: an interstitial or rewarded ad is loaded through
 * AdFill, shown on a Robolectric activity, and its shows and clicks are counted in AdCacheManager.
 * setUp builds a new backend for every test, resets AdFill, the full-screen flag and the VPN
 * state, and writes remote-config defaults with a global record and switched-on placement records
 * capped at 3 clicks and 5 shows. The caller's action or callback only runs once the dismissal is
 * delivered on the main looper, which idle() drains.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.adrevenue.VpnStateManager;
import app.model.AdType;
import app.service.VpnState;
import app.state.AdState;
import app.storage.Storage;
import appstate.AppState;

import backend.RevenueBackend;

import core.AppHelper;

import com.google.android.gms.ads.internal.util.client.AdsExecutors;
import com.google.android.gms.internal.ads.AdFill;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import remoteconfig.ConfigContainer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdShowTest {
    private final List<Boolean> results = new ArrayList<>();
    private final Function1<Boolean, Unit> record = ok -> {
        results.add(ok);
        return Unit.INSTANCE;
    };

    private RevenueBackend backend;

    @Before
    public void setUp() throws Exception {
        AppHelper.app = RuntimeEnvironment.getApplication();
        // Paid events of shown ads are reported; the reports go to the local backend stand-in.
        backend = new RevenueBackend();
        Storage.store.putString("report_url", backend.url());
        AdFill.requests.clear();
        AdFill.failNextLoads(0);
        AdState.fullScreenShowing = false;
        VpnStateManager.currentState = VpnState.Stopped;
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        builder.configsJson.put("a_a", "{\"switch\":1,\"clicks\":10,\"shows\":60}");
        for (String key : new String[] {"f_b", "f_c", "f_g", "f_s", "r_t"}) {
            builder.configsJson.put(key, new JSONObject().put("unitId", "u-" + key).put("switch", 1)
                    .put("clicks", 3).put("shows", 5).toString());
        }
        AppState.remoteConfig().defaultsCache.put(builder.build());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialRunsActionAfterDismissCountsAndPreloads() {
        Activity activity = activity();
        InterstitialAdLoader loader = new InterstitialAdLoader(AdType.FullBack);
        List<String> actions = new ArrayList<>();
        // With no ad loaded, the action runs at once.
        loader.showAd(activity, () -> actions.add("no ad"));
        assertEquals(List.of("no ad"), actions);

        loader.load(record);
        idle();
        InterstitialAdImpl ad = (InterstitialAdImpl) loader.ad;
        // The action waits for the ad's dismissal, which comes on the looper, so it has not run
        // until idle().
        loader.showAd(activity, () -> actions.add("after ad"));
        assertEquals(1, actions.size());
        idle();
        assertEquals(List.of("no ad", "after ad"), actions);
        // One impression is counted both for the placement and under ALL.
        assertEquals(1, AdCacheManager.readCache(AdType.FullBack).getShows());
        assertEquals(1, AdCacheManager.readCache(AdType.ALL).getShows());
        // A click on the shown ad counts one click for FullBack.
        ad.c.fullScreen.a.onAdClicked();
        assertEquals(1, AdCacheManager.readCache(AdType.FullBack).getClicks());
        // FullBack preloads its next ad after the impression.
        assertEquals(2, AdFill.requests.size());
        // The flag is false again once the ad has been dismissed.
        assertFalse(AdState.fullScreenShowing);

        idle();
        // While another full-screen ad is showing, the action runs at once and the preloaded ad is
        // kept for a later show.
        AdState.fullScreenShowing = true;
        loader.showAd(activity, () -> actions.add("blocked"));
        assertEquals("blocked", actions.get(2));
        assertNotNull(loader.ad);
    }

    @Test
    public void preloadAfterImpressionOnlyForBackSpeedAndGoingWhenSwitchedOn() {
        Activity activity = activity();
        for (AdType type : new AdType[] {AdType.FuLLConnect, AdType.FullSpeed, AdType.FullGoing}) {
            InterstitialAdLoader loader = new InterstitialAdLoader(type);
            loader.load(record);
            idle();
            // Cleared after loading so only requests made by the show itself are counted.
            AdFill.requests.clear();
            loader.showAd(activity, () -> null);
            idle();
            // FuLLConnect makes no request after its show; FullSpeed and FullGoing each preload
            // one.
            assertEquals(type.name(), type == AdType.FuLLConnect ? 0 : 1, AdFill.requests.size());
        }
    }

    @Test
    public void rewardedAdShowsAndHandsTheRewardToItsCallback() throws Exception {
        Activity activity = activity();
        RewardedAdLoader loader = new RewardedAdLoader(AdType.RewardTime);
        // Shown before any ad is loaded, so record gets false at once.
        loader.showAd(activity, record);
        loader.load(null);
        CountDownLatch loaded = new CountDownLatch(1);
        // A task queued on the ads executor after the load must run within 5 s before the looper
        // is drained.
        AdsExecutors.b.execute(loaded::countDown);
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        idle();
        assertEquals(List.of("rewarded:u-r_t"), AdFill.requests);

        loader.showAd(activity, record);
        idle();
        // The second show hands the reward to record, which gets true after the earlier false.
        assertEquals(List.of(false, true), results);
        assertEquals(1, AdCacheManager.readCache(AdType.RewardTime).getShows());
    }
}
