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
import androidx.work.multiprocess.RemoteWorkManagerClient;
import cache.CacheConnection;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.V_2;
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
    private final List<Object> got = new ArrayList<>();

    @Test
    public void adLoadsAnswerOnTheMainLooper() {
        A2.b_2 cb = new A2.b_2() {
            @Override public void f(Object ad) { got.add(ad); }
            @Override public void c(p2.i_2 e) { got.add(e.c); }
        };
        Zm zm = new Zm() {
            @Override public void f(Object ad) { got.add(ad); }
        };
        p2.d_2 req = new p2.d_2(new k0.z_2());
        new DispatchTask(ctx, "u0", req, cb, 0).run();
        new DispatchTask(ctx, "u2", req, zm, 2).run();
        new DispatchTask(ctx, "u3", req, cb, 3).run();
        new DispatchTask(ctx, "u9", req, zm, 99).run();
        AdFill.failNextLoads(1);
        new DispatchTask(ctx, "u0", req, cb, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(got.get(0) instanceof ra && got.get(1) instanceof md && got.get(2) instanceof rd);
        assertEquals("u9", ((appopen.AppOpenAdLoader) got.get(3)).adUnitId);
        assertEquals("No fill.", got.get(4));
    }

    @Test
    public void queueSlotAndAttributionPing() {
        QueueReporter reporter = new QueueReporter();
        ArrayDeque<Object> to = new ArrayDeque<>(), of = new ArrayDeque<>();
        new DispatchTask(reporter, new lm("e"), to, of, 1).run();
        assertEquals(Arrays.asList("to:e", "of:e"), reporter.reports);

        mt slot = new mt();
        ft ad = new ft("ad");
        new DispatchTask(new Ad(1), slot, ad, (No) got::add, 7).run();
        assertSame(ad, slot.a);
        assertEquals(Collections.singletonList(slot), got);

        Dg state = new Dg(ctx);
        new DispatchTask(new vt(state), new RuntimeException("x"), (url, answer) -> got.add(url + answer), "http://c").run();
        assertNotNull(state.h);
        assertNull(state.i);
        assertEquals("http://cnull", got.get(1));
    }

    @Test
    public void workProgressIsStoredOnlyWhileRunning() throws Exception {
        WorkDatabase db = WorkDatabase.create(ctx, Runnable::run, true);
        WorkProgressUpdater updater = new WorkProgressUpdater(db);
        UUID running = UUID.randomUUID(), queued = UUID.randomUUID();
        WorkSpec spec = new WorkSpec(running.toString(), "W");
        spec.state = WorkInfo.State.RUNNING;
        db.workSpecDao().insertWorkSpec(spec);
        db.workSpecDao().insertWorkSpec(new WorkSpec(queued.toString(), "W"));
        Data data = new Data.Builder().putInt("p", 50).build();
        SettableFuture<Void> f1 = SettableFuture.create(), f2 = SettableFuture.create(), f3 = SettableFuture.create();
        new DispatchTask(running, data, f1, updater, 4).run();
        new DispatchTask(queued, data, f2, updater, 4).run();
        new DispatchTask(UUID.randomUUID(), data, f3, updater, 4).run();
        assertNull(f1.get());
        assertEquals(50, db.workProgressDao().getProgressForWorkSpecId(running.toString()).getInt("p", 0));
        assertNull(f2.get());
        assertNull(db.workProgressDao().getProgressForWorkSpecId(queued.toString()));
        try {
            f3.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    private C6 cacheService(z6 entry) {
        return new C6(new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(C6.DESCRIPTOR);
                got.add(code + ((B6) R5_2.a(data, B6.CREATOR)).a);
                reply.writeNoException();
                R5_2.c(reply, entry);
                return true;
            }
        });
    }

    @Test
    public void cacheEntryIsOpenedOrFailsAndDisconnects() throws Exception {
        CacheConnection conn = new CacheConnection();
        ge result = new ge();
        new DispatchTask(new vt(conn), new A6(cacheService(new z6(null, false, false, 0, false)), true),
                new B6("http://a"), result, 5).run();
        assertEquals("2http://a", got.get(0));
        assertTrue(result.isCompletedExceptionally());
        assertFalse(conn.connected);

        File file = File.createTempFile("entry", "bin");
        Files.write(file.toPath(), new byte[] {5, 6});
        ge opened = new ge();
        z6 entry = new z6(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), true, false, 9, true);
        new DispatchTask(new vt(new CacheConnection()), new A6(cacheService(entry), false), new B6("b"), opened, 5).run();
        F6 f6 = (F6) opened.get();
        assertEquals("1b", got.get(1));
        assertTrue(f6.b && !f6.c && f6.d == 9 && f6.e);
        assertEquals(5, f6.a.read());
    }

    @Test
    public void remoteBindRunsTheCallOrFailsTheSession() throws Exception {
        Binder binder = new Binder();
        SettableFuture<Object> bound = SettableFuture.create();
        bound.set((RemoteService) () -> binder);
        RemoteSession session = new RemoteSession();
        RemoteDispatcher<Object> call = (service, s) -> s.onSuccess(new byte[] {7});
        new DispatchTask(bound, session, call, new RemoteClient(Runnable::run), 8).run();
        assertEquals(7, session.result.get()[0]);

        SettableFuture<Object> broken = SettableFuture.create();
        broken.setException(new IllegalStateException("gone"));
        RemoteSession failed = new RemoteSession();
        RemoteWorkManagerClient client = new RemoteWorkManagerClient(Runnable::run, "bound");
        new DispatchTask(broken, failed, call, client, 9).run();
        assertTrue(failed.result.isDone());
        assertNull(client.session);
    }

    @Test
    public void measurementCallsAnswerTheirReceivers() throws Exception {
        Bundle meta = new Bundle(); // the merged manifest's play-services version tag
        meta.putInt("com.google.android.gms.version", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
        MeasurementHub hub = new MeasurementHub(ctx);
        ServiceConnector conn = hub.serviceConnector();
        V_2 receiver = new V_2();
        EventRecord event = new EventRecord("e", new Bundle(), "app", 1);
        new DispatchTask(new AppMeasurementDynamiteService(hub), receiver, event, "id").run();
        assertEquals(0, receiver.received.getByteArray("r").length);

        new DispatchTask(conn, event, "id", receiver, 13, false).run();
        assertNull(receiver.received.getByteArray("r"));
        conn.connect(new IMeasurementService() {
            public List getTriggerUris(Bundle p, AppInfo a) { return Collections.singletonList(a.packageName); }
            public byte[] bundleEvent(EventRecord e, String id) { return (e.name + id).getBytes(); }
            public List<Bundle> getConditionalUserProperties(String o, String n, AppInfo a) {
                Bundle b = new Bundle();
                b.putString("k", o + n);
                return Collections.singletonList(b);
            }
        });
        new DispatchTask(conn, event, "id", receiver, 13, false).run();
        assertEquals("eid", new String(receiver.received.getByteArray("r")));

        AtomicReference<Object> ref = new AtomicReference<>();
        new DispatchTask(ref, new AppInfo("pkg"), new Bundle(), conn, 12).run();
        assertEquals(Collections.singletonList("pkg"), ref.get());
        new DispatchTask(ref, "o", "n", new MeasurementComponent(hub), 11).run();
        assertEquals("on", ((List<Bundle>) ref.get()).get(0).getString("k"));
        new DispatchTask(receiver, "o", "n", new AppMeasurementDynamiteService(hub), 14).run();
        assertEquals(1, receiver.received.getParcelableArrayList("r").size());

        MeasurementEngine engine = new MeasurementEngine();
        new DispatchTask(new EngineScheduler(engine), "src", "ev", new Bundle()).run();
        assertEquals("auto", engine.events.get(0).origin);
        assertEquals("ev", engine.events.get(0).name);
        assertEquals("src", engine.appIds.get(0));
    }

    @Test
    public void hoverOpensOnlyAnEnabledSubmenu() {
        MenuBuilder menu = new MenuBuilder(ctx);
        MenuItem sub = menu.addSubMenu("s").getItem().setOnMenuItemClickListener(i -> got.add(i));
        MenuItem plain = menu.add("p").setOnMenuItemClickListener(i -> got.add(i));
        CascadingPopup popup = new CascadingPopup();
        new DispatchTask(new OpenMenuEntry(new MenuBuilder(ctx)), plain, menu, new HoverCallback(popup), 16).run();
        new DispatchTask(null, sub, menu, new HoverCallback(popup), 16).run();
        assertEquals(Collections.singletonList(sub), got);
        assertFalse(popup.suppressClose);
    }
}
