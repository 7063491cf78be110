/*
 * Tests DispatchTask, a Runnable built with the collaborators for one job, usually plus an int:
 * loading ad formats, reporting queued requests, filling an ad slot, recording attribution
 * failures, forwarding menu clicks, storing work progress, opening a cache entry over a binder,
 * running a remote worker call and answering measurement requests. Each test builds the task,
 * calls run() on the test thread, then asserts on the callbacks, futures, stores or receivers it
 * reached. Ad results are posted to the main looper and appear only after it is idled. The got
 * list collects callback values, and the assertions check their order.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.*;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.work.*;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.RemoteWorkManagerClient;
import cache.CacheConnection;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import measurement.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import popup.HoverCallback;
import remote.*;
import reporting.QueueReporter;
import worker.WorkProgressUpdater;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Callbacks and fakes append here, so the order of entries shows which task produced what.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void adLoadsAnswerOnTheMainLooper() {
        // One callback receives both successes and failures, so the entries in got line up with
        // the tasks below.
        InterstitialAdLoadCallback cb = new InterstitialAdLoadCallback() {
            @Override public void onAdLoaded(Object ad) { got.add(ad); }
            @Override public void onAdFailedToLoad(LoadAdError e) { got.add(e.message); }
        };
        FullScreenAdLoadCallback zm = new FullScreenAdLoadCallback() {
            @Override public void onAdLoaded(Object ad) { got.add(ad); }
        };
        AdRequest req = new AdRequest(new AdRequest.Builder());
        // With 0, 2 and 3 the loads are expected to give interstitial, rewarded and
        // rewarded-interstitial ads, and 99 an app-open loader holding the unit id.
        new DispatchTask(ctx, "u0", req, cb, 0).run();
        new DispatchTask(ctx, "u2", req, zm, 2).run();
        new DispatchTask(ctx, "u3", req, cb, 3).run();
        new DispatchTask(ctx, "u9", req, zm, 99).run();
        // Makes the next load fail, so the fifth task reports "No fill." through onAdFailedToLoad.
        AdFill.failNextLoads(1);
        new DispatchTask(ctx, "u0", req, cb, 0).run();
        // Results are delivered on the main looper, so nothing reaches got until it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(got.get(0) instanceof InterstitialAdImpl && got.get(1) instanceof RewardedAdImpl && got.get(2) instanceof RewardedInterstitialAdImpl);
        assertEquals("u9", ((appopen.AppOpenAdLoader) got.get(3)).adUnitId);
        assertEquals("No fill.", got.get(4));
    }

    @Test
    public void queueSlotAttributionAndMenu() {
        QueueReporter reporter = new QueueReporter();
        // Running this task for request "e" yields two reports, "to:e" and then "of:e".
        new DispatchTask(reporter, new QueuedRequest("e"), new ArrayDeque<>(), new ArrayDeque<>(), 1).run();
        assertEquals(Arrays.asList("to:e", "of:e"), reporter.reports);
        AdSlot slot = new AdSlot();
        // Once run, the slot holds the loaded ad and the listener receives the slot itself.
        new DispatchTask(new ValueHolder(1), slot, new LoadedAd("ad"), (SlotListener) got::add, 7).run();
        assertEquals("ad", ((LoadedAd) slot.a).a);
        AttributionReportingState state = new AttributionReportingState(ctx);
        // On failure, state.h is set, state.i stays null, and the callback gets "c" with a null
        // answer, added to got as "cnull".
        new DispatchTask(new TaskTarget(state), new RuntimeException(), (url, answer) -> got.add(url + answer), "c").run();
        assertTrue(state.h != null && state.i == null);
        assertEquals(Arrays.asList(slot, "cnull"), got);
        got.clear();
        MenuBuilder menu = new MenuBuilder(ctx);
        MenuItem sub = menu.addSubMenu("s").getItem().setOnMenuItemClickListener(got::add);
        MenuItem plain = menu.add("p").setOnMenuItemClickListener(got::add);
        CascadingPopup popup = new CascadingPopup();
        // With an OpenMenuEntry the plain item's listener is not reached; with null the submenu
        // item's listener runs, so got holds only sub.
        new DispatchTask(new OpenMenuEntry(new MenuBuilder(ctx)), plain, menu, new HoverCallback(popup), 16).run();
        new DispatchTask(null, sub, menu, new HoverCallback(popup), 16).run();
        assertEquals(Arrays.asList(sub), got);
        assertFalse(popup.suppressClose);
    }

    @Test
    public void workProgressIsStoredOnlyWhileRunning() throws Exception {
        // An in-memory test database with a direct executor, so each DAO write is done before the
        // next line.
        WorkDatabase db = WorkDatabase.create(ctx, Runnable::run, true);
        WorkProgressUpdater updater = new WorkProgressUpdater(db);
        WorkSpec running = new WorkSpec(UUID.randomUUID().toString(), "W"), queued = new WorkSpec(UUID.randomUUID().toString(), "W");
        running.state = WorkInfo.State.RUNNING;
        db.workSpecDao().insertWorkSpec(running);
        db.workSpecDao().insertWorkSpec(queued);
        Data data = new Data.Builder().putInt("p", 50).build();
        SettableFuture<Void> f1 = SettableFuture.create(), f2 = SettableFuture.create(), f3 = SettableFuture.create();
        // With 4 the task writes progress: it is stored for the RUNNING spec, skipped for the
        // queued one, and for an unknown id the future fails with IllegalStateException.
        new DispatchTask(UUID.fromString(running.id), data, f1, updater, 4).run();
        new DispatchTask(UUID.fromString(queued.id), data, f2, updater, 4).run();
        new DispatchTask(UUID.randomUUID(), data, f3, updater, 4).run();
        // Every future completes, whether the write happened, was skipped or failed.
        assertTrue(f1.isDone() && f2.isDone() && f3.isDone());
        assertEquals(data, db.workProgressDao().getProgressForWorkSpecId(running.id));
        assertNull(db.workProgressDao().getProgressForWorkSpecId(queued.id));
        try {
            f3.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    /**
     * Fake cache service that checks the interface token, records the transaction code plus the
     * request key, and replies with the given entry.
     */
    private CacheServiceProxy cacheService(CacheEntry entry) {
        return new CacheServiceProxy(new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(CacheServiceProxy.DESCRIPTOR);
                // Entries such as "2a" join the transaction code with the request's a field.
                got.add(code + ((CacheEntryRequest) ParcelHelper.a(data, CacheEntryRequest.CREATOR)).a);
                reply.writeNoException();
                ParcelHelper.c(reply, entry);
                return true;
            }
        });
    }

    @Test
    public void cacheEntryIsOpenedOrFailsAndDisconnects() throws Exception {
        CacheConnection conn = new CacheConnection();
        PendingResult empty = new PendingResult(), opened = new PendingResult();
        // An entry without a descriptor completes the result exceptionally and leaves the
        // connection disconnected. The flag given to CacheServiceClient sets the transaction code:
        // true sent 2 here and false sends 1 below.
        new DispatchTask(new TaskTarget(conn), new CacheServiceClient(cacheService(new CacheEntry(null, false, false, 0, false)), true), new CacheEntryRequest("a"), empty, 5).run();
        assertTrue(empty.isCompletedExceptionally() && !conn.connected);
        File file = File.createTempFile("entry", "bin");
        Files.write(file.toPath(), new byte[] {5});
        // One byte is written and opened read-only, so it can be read back through the opened
        // entry.
        CacheEntry entry = new CacheEntry(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), true, false, 9, true);
        new DispatchTask(new TaskTarget(new CacheConnection()), new CacheServiceClient(cacheService(entry), false), new CacheEntryRequest("b"), opened, 5).run();
        OpenedCacheEntry f6 = (OpenedCacheEntry) opened.get();
        assertEquals(Arrays.asList("2a", "1b"), got);
        // The flags and the number 9 from CacheEntry come through unchanged in OpenedCacheEntry.
        assertTrue(f6.b && !f6.c && f6.d == 9 && f6.e);
        assertEquals(5, f6.a.read());
        f6.a.close();
    }

    @Test
    public void remoteBindRunsTheCallOrFailsTheSession() throws Exception {
        SettableFuture<Object> bound = SettableFuture.create(), broken = SettableFuture.create();
        // A bind future that is already complete, holding a stub around a plain Binder; the call
        // below never touches it.
        bound.set(IListenableWorkerImpl.Stub.asInterface(new Binder()));
        broken.setException(new IllegalStateException());
        RemoteSession session = new RemoteSession(), failed = new RemoteSession();
        RemoteDispatcher<Object> call = (service, s) -> s.onSuccess(new byte[] {7});
        // The bytes the call passes to onSuccess become the session's result.
        new DispatchTask(bound, session, call, new RemoteClient(Runnable::run), 8).run();
        assertEquals(7, session.result.get()[0]);
        RemoteWorkManagerClient client = new RemoteWorkManagerClient(Runnable::run, "bound");
        // A failed bind completes the session result and clears the client's session.
        new DispatchTask(broken, failed, call, client, 9).run();
        assertTrue(failed.result.isDone() && client.session == null);
    }

    @Test
    public void measurementCallsAnswerTheirReceivers() throws Exception {
        Bundle meta = new Bundle(); // the merged manifest's play-services version tag
        meta.putInt("com.google.android.gms.version", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
        MeasurementHub hub = new MeasurementHub(ctx);
        ServiceConnector conn = hub.serviceConnector();
        BundleReceiver receiver = new BundleReceiver();
        EventRecord event = new EventRecord("e", new Bundle(), "app", 1);
        // The dynamite service answers with an empty byte array under "r".
        new DispatchTask(new AppMeasurementDynamiteService(hub), receiver, event, "id").run();
        assertEquals(0, receiver.received.getByteArray("r").length);
        // Before connect, no bytes are put under "r".
        new DispatchTask(conn, event, "id", receiver, 13, false).run();
        assertNull(receiver.received.getByteArray("r"));
        conn.connect(new IMeasurementService() {
            public List getTriggerUris(Bundle p, AppInfo a) { return Arrays.asList(a.packageName); }
            public byte[] bundleEvent(EventRecord e, String id) { return (e.name + id).getBytes(); }
            public List<Bundle> getConditionalUserProperties(String o, String n, AppInfo a) { return Arrays.asList(new Bundle(), new Bundle()); }
        });
        // Once connected, bundleEvent's bytes, "e" + "id" = "eid", reach the receiver.
        new DispatchTask(conn, event, "id", receiver, 13, false).run();
        assertEquals("eid", new String(receiver.received.getByteArray("r")));
        AtomicReference<Object> ref = new AtomicReference<>();
        // With 12 the trigger URIs, here just the package name, land in ref.
        new DispatchTask(ref, new AppInfo("pkg"), new Bundle(), conn, 12).run();
        assertEquals(Arrays.asList("pkg"), ref.get());
        // With 11 the two conditional user properties land in ref; with 14 below they reach the
        // receiver as a parcelable list.
        new DispatchTask(ref, "o", "n", new MeasurementComponent(hub), 11).run();
        assertEquals(2, ((List) ref.get()).size());
        new DispatchTask(receiver, "o", "n", new AppMeasurementDynamiteService(hub), 14).run();
        assertEquals(2, receiver.received.getParcelableArrayList("r").size());
        MeasurementEngine engine = new MeasurementEngine();
        // The scheduler is expected to build an event named "ev" with origin "auto" under app id
        // "src".
        new DispatchTask(new EngineScheduler(engine), "src", "ev", new Bundle()).run();
        EventRecord built = engine.events.get(0);
        assertEquals("ev/auto/src", built.name + "/" + built.origin + "/" + engine.appIds.get(0));
    }
}
