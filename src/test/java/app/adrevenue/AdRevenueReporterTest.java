/*
 * Checks the ad revenue reporter end to end under Robolectric: a paid event logs analytics events,
 * moves the running total kept in Storage and posts a JSON report to a RevenueBackend whose url is
 * written under "report_url". setUp gives every test a fresh backend, clears the recorded
 * analytics events and the pending-report flag, so no test sees another's state; tearDown stops
 * the backend. Reports reach the backend off the test thread, so the tests poll its report list
 * against a deadline instead of asserting at once.
 */
package app.adrevenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.storage.Storage;
import appstate.AppState;
import core.AppHelper;

import backend.RevenueBackend;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRevenueReporterTest {
    private RevenueBackend backend;
    private final FirebaseAnalytics analytics = FirebaseAnalytics.INSTANCE;

    @Before
    public void setUp() throws Exception {
        AppHelper.app = RuntimeEnvironment.getApplication();
        backend = new RevenueBackend();
        // The reporter is pointed at this test's backend, so the reports counted below come only
        // from this test.
        Storage.store.putString("report_url", backend.url());
        analytics.events.clear();
        // Reset because the retry test requires this flag to be false once delivery has succeeded.
        AppState.pendingReport = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls every 50 ms until count reports have arrived or millis have passed, then requires
     * exactly count, so a late extra report also fails the check.
     */
    private void awaitReports(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (backend.reports.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(count, backend.reports.size());
    }

    @Test
    public void paidEventIsTotalledLoggedAndPostedToTheBackend() throws Exception {
        // Wall-clock mark taken before the call; lastSentMillis must end up at or after it,
        // showing the send time was recorded by this report.
        long before = System.currentTimeMillis();
        // 15000 micros is 0.015 in currency units, the value both events carry; precision code 3
        // is the SDK's precise type, logged as "PRECISE".
        AdRevenueReporter.INSTANCE.reportAdRevenue(new AdValue(3, "USD", 15000), "AdMobAdapter", "f_b", "u-back",
                "FullBack", "interstitial");
        assertEquals("Ad_Impression_Revenue", analytics.events.get(0).name);
        assertEquals(0.015, analytics.events.get(0).params.getDouble("value"), 1e-9);
        assertEquals("PRECISE", analytics.events.get(0).params.getString("precisionType"));
        // 0.015 is at least 0.01, so the aggregate event is logged with the whole total and the
        // stored total is reset to 0.
        assertEquals("Total_Ads_Revenue_001", analytics.events.get(1).name);
        assertEquals(0.015, analytics.events.get(1).params.getDouble("value"), 1e-6);
        assertEquals(0f, Storage.getAccumulatedAdRevenue(), 0f);

        awaitReports(1, 60000);
        RevenueBackend.Report report = backend.reports.get(0);
        assertEquals("POST", report.method);
        // The uri is passed as the failure message so a mismatch prints the path that was actually
        // posted.
        assertTrue(report.uri, report.uri.startsWith("/jerk/gyp/enoch?among="));
        assertTrue(report.uri.endsWith("&smythe=smythe&brimful=1.0.11&braniff=braniff"));
        assertTrue(report.contentType.startsWith("application/json"));
        JsonObject body = JsonParser.parseString(report.body).getAsJsonObject();
        // The topic the backend recorded for the request must equal the one written inside the
        // body.
        assertEquals(report.topic, body.getAsJsonObject("cubic").get("codify").getAsString());
        assertEquals("1.0.11", body.getAsJsonObject("viscous").get("brimful").getAsString());
        assertEquals(15000, body.getAsJsonObject("revenue").get("valueMicros").getAsLong());
        assertEquals("u-back", body.getAsJsonObject("revenue").get("unitId").getAsString());
        // lastSentMillis may be set after the backend has answered, so it is polled for up to 5 s
        // instead of being read once.
        long end = System.currentTimeMillis() + 5000;
        while (AdRevenueReporter.lastSentMillis < before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(AdRevenueReporter.lastSentMillis >= before);

        // Below 0.01 the running total is carried to the next impression without an aggregate event.
        AdRevenueReporter.INSTANCE.reportAdRevenue(new AdValue(1, "USD", 4000), "AdMobAdapter", "f_b", "u-back",
                "FullBack", "interstitial");
        // 0.004 is added to a total of 0, so only the per-impression event is logged (three events
        // in all) and 0.004 stays stored; a report is still posted.
        assertEquals(3, analytics.events.size());
        assertEquals(0.004f, Storage.getAccumulatedAdRevenue(), 1e-6f);
        awaitReports(2, 60000);
    }

    @Test
    public void failedReportIsRetriedAfterADelayWithTopicAndAdsIdInPlace() throws Exception {
        // The first post is answered with a failure, so the reporter must send the same report a
        // second time.
        backend.failNext(1);
        AdRevenueReporter.INSTANCE.reportAdRevenue(new AdValue(0, "USD", 0), "AdMobAdapter", "n_r", "u-n_r",
                "NativeResult", "native");
        awaitReports(1, 60000);
        // Taken as soon as the failed attempt is recorded, so the 2500 ms check measures the
        // reporter's wait before retrying.
        long failedAt = System.currentTimeMillis();
        awaitReports(2, 60000);
        assertTrue(System.currentTimeMillis() - failedAt >= 2500);
        RevenueBackend.Report retry = backend.reports.get(1);
        assertEquals(200, retry.status);
        assertEquals(backend.reports.get(0).topic, retry.topic);
        // The retry carries the same topic and the same adsId as the failed attempt.
        assertEquals("n_r", JsonParser.parseString(retry.body).getAsJsonObject().get("adsId").getAsString());
        // Short pause so the reporter can clear pendingReport after the successful retry before
        // the flag is read.
        Thread.sleep(200);
        assertFalse(AppState.pendingReport);

        // A delivered retry answers once, with true.
        List<Boolean> answers = new CopyOnWriteArrayList<>();
        // runBlocking drives the suspend retryWithDelay from the test thread, with next as its
        // continuation; the backend now accepts posts, so the callback must be called exactly
        // once, with true.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> AdRevenueReporter.INSTANCE.retryWithDelay(2,
                RevenueReportSenderKt.REVENUE_TOPIC, "n_r", ok -> {
                    answers.add(ok);
                    return Unit.INSTANCE;
                }, next));
        assertEquals(Arrays.asList(true), answers);
    }
}
