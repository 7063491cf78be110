/*
 * Checks startup: Robolectric built the manifest's Application and ran its onCreate, so
 * remote-config defaults and settings are readable. The startup fetch stores its interval, and a
 * lifecycle observer is registered on the process. It also provides waitFor, which other tests use
 * for conditions reached in real time.
 */
package com.meldetra.pty.mivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.config.RemoteConfig;
import app.model.AdType;
import app.storage.Storage;

import appstate.AppState;

import core.AppHelper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfigClient;

@RunWith(RobolectricTestRunner.class)
public class MvpStartTest {
    /**
     * Idles the main looper and sleeps 10 ms for up to 9000 rounds, about 90 s plus idle time. It
     * then asserts, so a condition that is never met fails the test instead of hanging it.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 9000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startUpTaskRunsToItsEnd() throws Exception {
        // Robolectric built the Application named in the manifest and ran its onCreate.
        Mvp app = (Mvp) RuntimeEnvironment.getApplication();
        assertSame(app, AppHelper.getApp());
        // Remote-config defaults come from res/xml/remote_config_defaults.xml.
        assertFalse(RemoteConfig.getAdConfig(AdType.FullBack.key).getUnitId().isEmpty());
        RemoteConfigClient config = AppState.remoteConfig();
        // Polls because the startup task writes this setting asynchronously; the default 0 keeps
        // the loop going until it is stored.
        waitFor(() -> config.fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 0) == 3600);
        // Settings are readable with their defaults.
        assertEquals("vpn", Storage.getServiceMode());
        assertEquals(app.getResources().getStringArray(R.array.locations)[0], Storage.getSelectedLocation());
        // The observer is on the process lifecycle: removing it drops the count by one.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = lifecycle.getObserverCount();
        // The count drops by exactly one only if this observer was registered.
        lifecycle.removeObserver(app.lifecycleObserver);
        assertEquals(observers - 1, lifecycle.getObserverCount());
    }
}
