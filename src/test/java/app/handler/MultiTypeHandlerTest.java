/*
 * Tests MultiTypeHandler, which each constructor sets up for a different job: parsing and printing
 * consent strings, encoding UPC-A barcodes, loading work progress and tags, providing view models,
 * mapping app-set id errors, recording breadcrumbs and crashes, updating measurement sessions and
 * routing log messages. Each test builds the handler for its job and checks the output on real or
 * fake collaborators.
 */
package app.handler;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.lifecycle.*;
import androidx.work.Data;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.internal.ads.ValuePairEmitter;
import com.google.android.gms.tasks.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;
import crash.*;
import java.util.*;
import java.util.concurrent.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiTypeHandlerTest {
    /**
     * Nested and named, so it has a canonical name to build its store key from.
     */
    public static class Counter extends ViewModel {
    }

    @Test
    public void consentStringsParseAndPrintBack() {
        // A full five-character string prints back unchanged.
        assertEquals("15730", MultiTypeHandler.fromConsentString("15730").toString());
        // One character per type is missing: empty map, every type printed as UNSET.
        assertEquals("10000", MultiTypeHandler.fromConsentString("1573").toString());
        // A first character other than "1" also gives the all-UNSET result.
        assertEquals("10000", MultiTypeHandler.fromConsentString("05730").toString());
        MultiTypeHandler consent = new MultiTypeHandler(18);
        int[] codes = {-30, -20, -10, 30, 5};
        for (int i = 0; i < 5; i++) {
            // Types repeat with i % 4, so the fifth code, 5, sets the first type again.
            consent.setConsentFromCode(ConsentType.values()[i % 4], codes[i]);
        }
        assertEquals("10534", consent.toString());
        assertEquals(ConsentStatus.GRANTED, MultiTypeHandler.fromStatusString("1").target);
        // A one-character "1" gives GRANTED, while two characters leave the status UNINITIALIZED.
        assertEquals(ConsentStatus.UNINITIALIZED, MultiTypeHandler.fromStatusString("10").target);
    }

    @Test
    public void upcAEncodesAsEan13WithLeadingZero() throws Exception {
        MultiTypeHandler writer = new MultiTypeHandler(12);
        // UPC-A is written as EAN-13 with a 0 in front: "12345678905" gives the same pattern as
        // "012345678905".
        assertEquals(new EAN13Writer().encode("012345678905", BarcodeFormat.EAN_13, 0, 0),
                writer.encode("12345678905", BarcodeFormat.UPC_A, 0, 0));
        // A QR_CODE request is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> writer.encode("1", BarcodeFormat.QR_CODE, 0, 0));
    }

    @Test
    public void workProgressAndTagsAreQueriedInBatchesOf999() {
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        ArrayMap<String, ArrayList<Object>> progress = new ArrayMap<>(), tags = new ArrayMap<>();
        // 2500 ids need three blocks of at most 999 (999, 999, 502), and positions 0, 1500 and
        // 2499 lie in different blocks.
        for (int i = 0; i < 2500; i++) {
            progress.put("w" + i, new ArrayList<>());
            tags.put("w" + i, new ArrayList<>());
        }
        for (String id : Arrays.asList(progress.keyAt(0), progress.keyAt(1500), progress.keyAt(2499))) {
            db.workSpecDao().insertWorkSpec(new WorkSpec(id, "W"));
            db.workProgressDao().insert(new WorkProgress(id, new Data.Builder().putString("id", id).build()));
            db.workTagDao().insert(new WorkTag("t" + id, id));
        }
        new MultiTypeHandler(db, 3).loadWorkProgress(progress);
        new MultiTypeHandler(db, 3).loadWorkTags(tags);
        for (int i : new int[]{0, 1500, 2499}) {
            String id = progress.keyAt(i);
            assertEquals(id, ((Data) progress.valueAt(i).get(0)).getString("id"));
            assertEquals(Arrays.asList("t" + id), tags.get(id));
        }
        // Ids with no stored progress keep their empty list.
        assertTrue(progress.valueAt(1).isEmpty());
    }

    @Test
    public void viewModelsAreKeyedByCanonicalName() {
        ViewModelStore store = new ViewModelStore();
        MultiTypeHandler provider = new MultiTypeHandler(store, new ViewModelProvider.NewInstanceFactory());
        assertSame(provider.getViewModel(Counter.class), provider.getViewModel(Counter.class));
        // The key is the default-key prefix, a colon and the class's canonical name.
        assertTrue(store.keys().contains("androidx.lifecycle.ViewModelProvider.DefaultKey:app.handler.MultiTypeHandlerTest.Counter"));
        // An anonymous class has no canonical name, so it is refused.
        assertThrows(IllegalArgumentException.class, () -> provider.getViewModel(new ViewModel() { }.getClass()));
    }

    @Test
    public void appSetErrorsMapToMessagesOrFallBack() throws Exception {
        Task fallback = Tasks.forResult("second");
        MultiTypeHandler mapper = new MultiTypeHandler(new ValuePairEmitter(null, 0, (com.google.android.gms.appset.AppSetIdClient) () -> fallback), 4);
        // Status 43000 gives a failed task whose message mentions an internal error, and 15 one
        // that mentions a timeout.
        assertTrue(((Task) mapper.then(Tasks.forException(new ApiException(new Status(43000))))).getException().getMessage().contains("internal error"));
        assertTrue(((Task) mapper.then(Tasks.forException(new ApiException(new Status(15))))).getException().getMessage().contains("timed out"));
        // 43002 hands back the fallback client's task itself.
        assertSame(fallback, mapper.then(Tasks.forException(new ApiException(new Status(43002)))));
        Task other = Tasks.forException(new ApiException(new Status(8)));
        // Status 8 passes through as the same task.
        assertSame(other, mapper.then(other));
    }

    @Test
    public void breadcrumbsAndCrashesReachTheCrashCore() throws Exception {
        CrashHandlerCore core = new CrashHandlerCore();
        MultiTypeHandler receiver = new MultiTypeHandler(0);
        Bundle params = new Bundle();
        params.putString("item", "x");
        // Before an event receiver is set, this breadcrumb is dropped, so only "select" is logged.
        receiver.recordBreadcrumb("dropped", params);
        receiver.setEventReceiver(new AnalyticsConnector(new SessionInfo(core, System.currentTimeMillis() - 5000)));
        receiver.recordBreadcrumb("select", params);
        new MultiTypeHandler(core, 2).handleUncaughtException(null, Thread.currentThread(), new IllegalStateException("boom"));
        CountDownLatch written = new CountDownLatch(1);
        // Waits until the worker has run this countdown, queued after the crash was handed over.
        core.worker.submit(written::countDown);
        written.await(2, TimeUnit.SECONDS);
        assertEquals(1, core.log.size());
        assertTrue(core.log.get(0).endsWith(" $A$:{\"name\":\"select\",\"parameters\":{\"item\":\"x\"}}"));
        // The log line starts with time since the session began, at least 5000 because the session
        // start was set 5000 ms in the past.
        assertTrue(Long.parseLong(core.log.get(0).split(" ")[0]) >= 5000);
        assertTrue(core.crashes.get(0).endsWith("java.lang.IllegalStateException: boom"));
        EventRecorder recorder = new EventRecorder();
        new MultiTypeHandler(recorder, 0).logClientError("", "", params);
        // Empty arguments log an "_err" event; a non-empty app name makes the call throw instead.
        assertEquals("_err", recorder.events.get(0)[1]);
        assertThrows(IllegalStateException.class, () -> new MultiTypeHandler(recorder, 0).logClientError("app", "", params));
    }

    @Test
    public void sessionsStartWithSecondIdsAndReferrer() {
        MeasurementComponent service = new MeasurementComponent(null);
        SessionManager manager = new SessionManager(service);
        MultiTypeHandler sessions = new MultiTypeHandler(manager, 0);
        service.enabled = false;
        // While disabled, the call only sets the new-session flag and logs no event.
        sessions.updateSession(true, 10000000L);
        assertTrue(manager.prefs().newSessionFlag.get() && manager.events().events.isEmpty());
        service.enabled = true;
        manager.prefs().pendingReferrer.set("ref");
        // The session id is the time in whole seconds: 10001999 ms gives 10001. The pending
        // referrer adds a second event that carries it as "_ffr".
        sessions.updateSession(true, 10001999L);
        assertEquals(10001L, manager.events().userProperties.get("_sid"));
        assertFalse(manager.prefs().newSessionFlag.get());
        assertEquals("_s", manager.events().events.get(0)[1]);
        assertEquals("ref", ((Bundle) manager.events().events.get(1)[2]).getString("_ffr"));
        // One second later no event is added.
        sessions.updateSession(true, 10002999L);
        assertEquals(2, manager.events().events.size());
        // 1800001 ms, just over 30 minutes, after the previous update, two more events are logged
        // and the session is reset a second time.
        sessions.updateSession(true, 11803000L);
        assertEquals(4, manager.events().events.size());
        assertEquals(2, service.eventManager().sessionResets);
    }

    @Test
    public void logMessagesPickTheStreamAndKeepUpToThreeArgs() {
        MeasurementComponent component = new MeasurementComponent(null);
        MultiTypeHandler bridge = new MultiTypeHandler(component);
        LogStreams logs = component.logger();
        // Level 2 with both flags true goes to the service-error stream and with both false to the
        // not-monitored stream; level 3 and level 5 go to the warning and info streams.
        bridge.logMessage(2, "e", Arrays.asList(1), true, true);
        bridge.logMessage(2, "e", Arrays.asList(1, 2), false, false);
        bridge.logMessage(3, "w", Arrays.asList(1, 2, 3), false, true);
        bridge.logMessage(5, "i", Arrays.asList(1, 2, 3, 4), false, false);
        assertEquals(Arrays.asList("e: 1"), logs.serviceError.lines);
        assertEquals(Arrays.asList("e: 1, 2"), logs.errorNotMonitored.lines);
        assertEquals(Arrays.asList("w: 1, 2, 3"), logs.warning.lines);
        // One to three arguments are joined after a colon, while four print as the bare message.
        assertEquals(Arrays.asList("i"), logs.info.lines);
    }
}
