package com.meldetra.pty.mivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.meldetra.pty.mivi.LocationCardsTest.idle;
import static com.meldetra.pty.mivi.MvpStartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import app.adrevenue.VpnStateManager;
import app.ads.AdCacheManager;
import app.ads.AdTypeKeys;
import app.model.AdType;
import app.service.VpnState;
import app.state.AdState;

import appstate.AppState;

import com.github.shadowsocks.bg.VpnService;
import com.google.android.gms.internal.ads.AdFill;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import remoteconfig.ConfigContainer;

/**
 * Drives the screens' coroutines. They run under the activity's lifecycle (whenStarted), whose
 * pausing dispatcher has no clock of its own, so their delays pass in real time and resume through
 * the main looper: waits idle the looper until the screen gets there.
 */
final class ScreenRun {
    private ScreenRun() {
    }

    /**
     * Every screen open() builds goes here, so closeAll can take it down.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by reset. main() and serviceStarted need reset to have run first.
     */
    static Application app;

    /** Clears what earlier tests in this process may have left: a full-screen ad marked showing, failing, cached or unanswered loads. */
    static void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        VpnService.state = VpnState.Idle;
        VpnStateManager.currentState = VpnState.Idle;
        // Screens of earlier tests that were never destroyed stay bound to the process-wide service.
        VpnService.callbacks.clear();
        // Both lists belong to the process-wide service and outlive the screens that filled them.
        VpnService.listeners.clear();
        AdState.fullScreenShowing = false;
        // Queues no failed loads.
        AdFill.failNextLoads(0);
        // Each public field of AdTypeKeys holds a lazy loader, and getValue creates the loader if
        // it is not yet made.
        for (Field key : AdTypeKeys.class.getFields()) {
            AdCacheManager loader = (AdCacheManager) ((Lazy<?>) key.get(null)).getValue();
            loader.ad = null;
            loader.loading = false;
        }
    }

    /** Closes what a test opened (unbinding the screens from the service) and lets pending ad loads answer. */
    static void closeAll() {
        for (ActivityController<?> screen : opened) {
            // The state is read once before stepping down. pause applies only from RESUMED and
            // stop only from STARTED, in that order before destroy.
            Lifecycle.State state = ((ComponentActivity) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            screen.destroy();
        }
        opened.clear();
        // Lets work posted during destroy, such as pending ad load answers, run.
        idle();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        idle();
        return screen;
    }

    static MainActivity main(String hm) {
        return open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("hm", hm)).get();
    }

    static void click(View view) {
        // Clicks closer than 500 ms to the previous one are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns true only when a click listener ran.
        assertTrue(view.performClick());
        idle();
    }

    /** Runs the VPN service once the screen has started it. */
    static void serviceStarted() throws InterruptedException {
        // Waits in real time because the screen requests the service from a coroutine.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(VpnService.class.getName(), intent.getComponent().getClassName());
        // Start flags 0 and start id 1, as for a first start.
        Robolectric.buildService(VpnService.class, intent).create().startCommand(0, 1);
        idle();
    }

    /** Drops the screens opened so far (binding to the service shows its state, which may open the result screen). */
    static void drain(Activity from) {
        // Consumes and discards every recorded start.
        while (shadowOf(from).getNextStartedActivity() != null) {
        }
    }

    /** Waits for the screen to open the next one; returns its intent. */
    static Intent opens(Activity from, Class<?> next) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Stops at the first start of the wanted class. Starts read before it are dropped, and
            // implicit intents have no component.
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = intent.getComponent() != null && intent.getComponent().getClassName().equals(next.getName()) ? intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static int shows(AdType type) {
        return AdCacheManager.readCache(type).getShows();
    }

    /** Makes value the active remote-config value of key. */
    static void remote(String key, String value) throws Exception {
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        builder.configsJson.put(key, value);
        builder.fetchTime = Long.MAX_VALUE;
        AppState.remoteConfig().activatedCache.put(builder.build());
    }

    /** Turns the remote "going" switch (the global ad record's switch) on or off. */
    static void going(boolean on) throws Exception {
        // The record always carries clicks 10 and shows 60; only the switch changes.
        remote("a_a", "{\"switch\":" + (on ? 1 : 0) + ",\"clicks\":10,\"shows\":60}");
    }
}
