/*
 * Tests NativeAdLoader's placement rules against AdFill, which records each ad request as
 * "kind:unitId" and can be set to fail the next loads. setUp resets AdFill, the full-screen flag
 * and the VPN state, then writes remote-config defaults: a global record under "a_a" capped at 10
 * clicks and 60 shows, and per-placement records capped at 3 clicks and 5 shows. Show and click
 * counters are read and written through AdCacheManager, per placement and under AdType.ALL, so
 * tests reach a cap by writing counters directly. Load answers arrive on the main looper and are
 * delivered by idle().
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.adrevenue.VpnStateManager;
import app.model.AdData;
import app.model.AdType;
import app.service.VpnState;
import app.state.AdState;
import app.storage.Storage;
import appstate.AppState;

import backend.RevenueBackend;

import core.AppHelper;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdFill;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.meldetra.pty.mivi.R;

import java.time.Duration;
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
public class AdPlacementsTest {
    /**
     * Collects each answer a loader gives through record, in order, so tests check both how many
     * answers came and which.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final Function1<Boolean, Unit> record = ok -> {
        results.add(ok);
        return Unit.INSTANCE;
    };

    private RevenueBackend backend;

    @Before
    public void setUp() throws Exception {
        AppHelper.app = RuntimeEnvironment.getApplication();
        // A second setUp call inside a test keeps the existing backend, so the one tearDown stops
        // is the one in use.
        if (backend == null) {
            // Paid events of shown ads are reported; the reports go to the local backend stand-in.
            backend = new RevenueBackend();
        }
        Storage.store.putString("report_url", backend.url());
        AdFill.requests.clear();
        AdFill.failNextLoads(0);
        AdState.fullScreenShowing = false;
        VpnStateManager.currentState = VpnState.Stopped;
        // NativeResult's record names unit u-n_r and caps it at 3 clicks and 5 shows.
        config("{\"switch\":1,\"clicks\":10,\"shows\":60}", "{\"unitId\":\"u-n_r\",\"switch\":1,\"clicks\":3,\"shows\":5}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Puts the global record and NativeResult's record (null leaves a key out) as remote-config defaults. */
    private static void config(String global, String back) throws Exception {
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        if (global != null) {
            builder.configsJson.put("a_a", global);
        }
        if (back != null) {
            builder.configsJson.put("n_r", back);
        }
        // The other placements get a record that is switched on, with unit "u-" plus the key and
        // caps of 3 and 5, whatever the test passes for "a_a" and "n_r".
        for (String key : new String[] {"f_b", "f_c", "f_g", "f_s", "r_t"}) {
            builder.configsJson.put(key, new JSONObject().put("unitId", "u-" + key).put("switch", 1)
                    .put("clicks", 3).put("shows", 5).toString());
        }
        AppState.remoteConfig().defaultsCache.put(builder.build());
    }

    private static void idle() {
        // Runs every task already queued on the main looper, which is where load results reach
        // record.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void oneCachedAdPerPlacementReusedFor40MinutesNotDoubledNotReusedPersonalisedOnVpn() {
        NativeAdLoader loader = new NativeAdLoader(AdType.NativeResult);
        loader.load(record);
        // The second load comes while the first is still pending: it sends no request and its
        // callback never answers, so one request and one true.
        loader.load(record);
        idle();
        assertEquals(List.of("native:u-n_r"), AdFill.requests);
        assertEquals(List.of(true), results);

        // A fresh cached ad answers true at once, without a request.
        loader.load(record);
        assertEquals(1, AdFill.requests.size());

        // Moving loadedAt back by 40 minutes (2,400,000 ms) makes the cached ad too old, so the
        // next load requests again.
        loader.loadedAt -= 40 * 60 * 1000;
        loader.load(record);
        idle();
        assertEquals(2, AdFill.requests.size());

        // The cached ad was loaded while stopped; once connected a non-personalised ad is
        // requested, and that one is then reused while connected.
        VpnStateManager.currentState = VpnState.Connected;
        loader.load(record);
        idle();
        assertEquals(3, AdFill.requests.size());
        assertTrue(loader.loadedNonPersonalized);
        loader.load(record);
        assertEquals(3, AdFill.requests.size());
        // Five answers for six loads, because the load made while the first was pending never
        // answered.
        assertEquals(List.of(true, true, true, true, true), results);
    }

    @Test
    public void refusedWithoutSdkCallWhenOffCappedOrWithoutUnitAndCountersResetDaily() throws Exception {
        NativeAdLoader loader = new NativeAdLoader(AdType.NativeResult);
        // Refused three ways: global switch off, placement switch off, and a placement record
        // without unitId; each answers false at once and AdFill sees no request.
        config("{\"switch\":0,\"clicks\":10,\"shows\":60}", null);
        loader.load(record);
        config(null, "{\"unitId\":\"u-n_r\",\"switch\":0,\"clicks\":3,\"shows\":5}");
        loader.load(record);
        config(null, "{\"switch\":1,\"clicks\":3,\"shows\":5}");
        loader.load(record);
        assertEquals(List.of(false, false, false), results);
        assertTrue(AdFill.requests.isEmpty());

        // Restores the default records, keeping the same backend, before the cap checks.
        setUp();
        for (int i = 0; i < 3; i++) {
            loader.recordClick();
        }
        // Three clicks reach the placement's click cap of 3, so this load is refused, and the
        // clicks are counted under both the placement and ALL.
        loader.load(record);
        assertEquals(3, AdCacheManager.readCache(AdType.NativeResult).getClicks());
        assertEquals(3, AdCacheManager.readCache(AdType.ALL).getClicks());
        // Counters at the placement's show cap of 5 for today refuse the next load; then the
        // placement is cleared but the global counters reach the 60-show cap, which also refuses.
        AdCacheManager.writeCache(AdType.NativeResult, new AdData(null, null, 0, 5, AdState.currentDay(), 3));
        loader.load(record);
        AdCacheManager.writeCache(AdType.NativeResult, new AdData(null, null, 0, 0, AdState.currentDay(), 3));
        AdCacheManager.writeCache(AdType.ALL, new AdData(null, null, 0, 60, AdState.currentDay(), 3));
        loader.load(record);
        assertEquals(List.of(false, false, false, false, false, false), results);
        assertTrue(AdFill.requests.isEmpty());

        // A record dated on an earlier day reads back with zero shows, so the daily reset lifts
        // the global cap and the load requests again.
        AdCacheManager.writeCache(AdType.ALL, new AdData(null, null, 10, 60, "2000-01-01", 3));
        assertEquals(0, AdCacheManager.readCache(AdType.ALL).getShows());
        loader.load(record);
        idle();
        assertEquals(List.of("native:u-n_r"), AdFill.requests);
        assertEquals(true, results.get(results.size() - 1));
    }

    @Test
    public void failedLoadRetriesOnceThenReportsFalse() {
        NativeAdLoader loader = new NativeAdLoader(AdType.NativeResult);
        // The loader retries one failed load by itself: two requests, one answer of true, after
        // two passes of the looper.
        AdFill.failNextLoads(1);
        loader.load(record);
        idle();
        idle();
        assertEquals(2, AdFill.requests.size());
        assertEquals(List.of(true), results);

        // Clearing the cached ad forces a new load; two failures use up the single retry, the
        // answer is false and loading is cleared so later loads are not blocked.
        loader.ad = null;
        AdFill.failNextLoads(2);
        loader.load(record);
        idle();
        idle();
        assertEquals(4, AdFill.requests.size());
        assertEquals(List.of(true, false), results);
        assertFalse(loader.loading);
    }

    @Test
    public void nativeAdRendersIntoContainerAndIsReleased() {
        Activity activity = activity();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        NativeAdLoader loader = new NativeAdLoader(AdType.NativeResult);
        loader.load(record);
        idle();
        assertEquals(List.of(true), results);
        // Kept so the test can check it moves to shownAd on inflate and is destroyed on release.
        NativeAdImpl ad = (NativeAdImpl) loader.ad;

        // Inflating uses up the cached ad: one show is counted, the ad moves to shownAd and ad
        // becomes null, so the next load must request a new one.
        loader.inflateAd(container);
        idle();
        NativeAdView view = (NativeAdView) container.getChildAt(0);
        assertEquals("Test Ad", ((TextView) view.findViewById(R.id.adTitle)).getText().toString());
        assertEquals("Ad unit u-n_r", ((TextView) view.findViewById(R.id.adDescription)).getText().toString());
        TextView action = view.findViewById(R.id.txtAction);
        assertEquals("Open", action.getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.img)).getDrawable());
        assertEquals(1, AdCacheManager.readCache(AdType.NativeResult).getShows());
        assertTrue(loader.shownAd == ad && loader.ad == null);

        // The click is counted; by the time 300 ms of main-looper time have passed a second
        // request has been made.
        action.performClick();
        assertEquals(1, AdCacheManager.readCache(AdType.NativeResult).getClicks());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
        assertEquals(2, AdFill.requests.size());

        // release empties the container, destroys the shown ad and clears shownAd.
        loader.release();
        assertEquals(0, container.getChildCount());
        assertTrue(ad.a.destroyed);
        assertNull(loader.shownAd);
    }

    @Test
    public void brokenStoredCountersOrRemoteRecordsFallBackToFreshCountersAndDefaults() throws Exception {
        // Stored counters that are not valid JSON read back as fresh counters with zero shows.
        Storage.store.putString("NativeResult", "{not json");
        assertEquals(0, AdCacheManager.readCache(AdType.NativeResult).getShows());
        // A broken global record takes the default caps; a record without "switch" is on.
        config("oops", "{\"unitId\":\"u-n_r\",\"clicks\":3,\"shows\":5}");
        NativeAdLoader loader = new NativeAdLoader(AdType.NativeResult);
        // Neither the unparsable global record nor the missing switch blocks the load.
        assertFalse(loader.shouldSkipLoad());
        loader.load(record);
        idle();
        assertEquals(List.of(true), results);
    }
}
