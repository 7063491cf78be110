package app.screens;

import static com.meldetra.pty.mivi.MvpStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.adrevenue.AdRevenueReporter;
import app.ads.AdTypeKeys;
import app.ads.InterstitialAdLoader;
import app.storage.Storage;

import appstate.AppState;

import backend.RevenueBackend;

import com.meldetra.pty.mivi.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdRefreshJobTest {
    @Test
    public void mainScreenStartClearsTheLinkFlagPreloadsAndSendsAnOwedReportAtMostEvery30s() throws Exception {
        RevenueBackend backend = new RevenueBackend();
        try {
            // Reports go to the local backend, so they can be counted.
            Storage.store.putString("report_url", backend.url());
            AppState.openedExternal = true;
            AppState.pendingReport = true;
            // 0 means no report has been sent yet, so the 30 s limit does not hold back the first
            // one.
            AdRevenueReporter.lastSentMillis = 0;
            // The loader is process-wide: a load an earlier test left unanswered would hold this one back.
            InterstitialAdLoader resumeAd = AdTypeKeys.FULL_LOAD_KEY.getValue();
            resumeAd.loading = false;
            resumeAd.ad = null;
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start();
            // Starting the main screen clears both flags and preloads the resume ad.
            waitFor(() -> !AppState.openedExternal && !AppState.pendingReport && resumeAd.ad != null);
            // The report waits for the advertising id, which Play services' client gives up on after 30 s here.
            waitFor(() -> backend.reports.size() == 1 && AdRevenueReporter.lastSentMillis > 0);
            // Owed again within 30 s: the flag is cleared, nothing is sent.
            AppState.pendingReport = true;
            // Stopping and starting runs the start path again within the 30 s window.
            main.stop().start();
            waitFor(() -> !AppState.pendingReport);
            // The pause gives a late send time to reach the backend before the count is checked.
            Thread.sleep(500);
            assertEquals(1, backend.reports.size());
            assertFalse(AppState.openedExternal);
        } finally {
            // The backend is stopped in finally, so a failed wait does not leave it running.
            backend.stop();
        }
    }
}
