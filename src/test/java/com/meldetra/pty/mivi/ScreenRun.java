package com.meldetra.pty.mivi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appstate.AppState;

import java.util.function.BooleanSupplier;

import remoteconfig.ConfigContainer;

/**
 * Drives the screens' coroutines. They run under the activity's lifecycle (whenStarted), whose
 * pausing dispatcher has no clock of its own, so their delays pass in real time and resume through
 * the main looper: waits idle the looper until the screen gets there.
 */
final class ScreenRun {
    private ScreenRun() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 90_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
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
        remote("a_a", "{\"switch\":" + (on ? 1 : 0) + ",\"clicks\":10,\"shows\":60}");
    }
}
