/*
 * Observes the Mvp application's lifecycle. Resume and pause are forwarded to Adjust. On start it
 * cancels any delayed background task, fetches and activates remote config, and registers a
 * realtime config listener. It may also open PinkSky. On stop, if auto-stop applies, it schedules
 * BackgroundTask after a configured delay on a new executor stored in VpnStateManager.statsTicker.
 * Start and stop share that field, so coming back before the delay cancels the task.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.adrevenue.ConfigActivationCallback;
import app.adrevenue.RealtimeConfigListener;
import app.adrevenue.VpnStateManager;

import appstate.AppState;
import com.google.android.gms.tasks.Task;
import background.BackgroundTask;
import configfetch.FetchContinuation;
import configfetch.FetchHandler;
import configfetch.FetchMetadata;
import configfetch.RealtimeStream;
import configtasks.ConfigStep;
import com.google.firebase.concurrent.FirebaseExecutors;
import remoteconfig.ActivateStep;
import remoteconfig.RemoteConfigClient;
import app.storage.Storage;
import config.RemoteSettings;

import com.adjust.sdk.Adjust;
import com.meldetra.pty.mivi.Mvp;
import com.meldetra.pty.mivi.PinkSky;
import com.google.android.gms.internal.measurement.SlotHolder;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MvpLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Supplies the application context for config callbacks and starts PinkSky.
     */
    public final Mvp app;
    // The realtime update listener, made on the first start; later starts add the same one, which
    // the listener set holds once.
    public RealtimeConfigListener realtimeListener;

    public MvpLifecycleObserver(Mvp app) {
        this.app = app;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Adjust.onResume();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        Adjust.onPause();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ExecutorService statsTicker = VpnStateManager.statsTicker;
        if (statsTicker != null) {
            // shutdownNow discards the task onStop scheduled if its delay has not yet run out; the
            // field is null when nothing was scheduled.
            statsTicker.shutdownNow();
        }
        VpnStateManager.statsTicker = null;
        Context context = this.app.getApplicationContext();
        // fetch and activate the remote config
        RemoteConfigClient config = AppState.remoteConfig();
        FetchHandler fetchHandler = config.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;
        long defaultInterval = FetchHandler.DEFAULT_MIN_FETCH_INTERVAL;
        // Falls back to DEFAULT_MIN_FETCH_INTERVAL when no interval has been stored.
        long minInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copied so adding the fetch-type header leaves the handler's own map unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cached = fetchHandler.cache.get();
        FetchContinuation fetch = new FetchContinuation(fetchHandler, minInterval, headers);
        // Starts from the cached config, runs FetchContinuation on the handler's executor, then
        // ConfigStep on the calling thread; each onSuccessTask step runs only if the previous one
        // succeeded.
        Task fetched = cached.continueWithTask(fetchHandler.executor, fetch).onSuccessTask(FirebaseExecutors.directExecutor(), new ConfigStep(2));
        ActivateStep activate = new ActivateStep(config);
        // Activation runs only after a successful fetch; the completion callback runs on success
        // or failure.
        fetched.onSuccessTask(config.executor, activate).addOnCompleteListener(new ConfigActivationCallback(config, context, 0));
        if (this.realtimeListener == null) {
            this.realtimeListener = new RealtimeConfigListener(config, context);
        }
        SlotHolder realtime = config.realtime;
        // register the listener and start the realtime stream once one is present
        synchronized (realtime) {
            ((LinkedHashSet) realtime.b).add(this.realtimeListener);
            // Inner lock on the same monitor is reentrant, so no deadlock.
            synchronized (realtime) {
                if (!((LinkedHashSet) realtime.b).isEmpty()) {
                    ((RealtimeStream) realtime.c).beginStream(0L);
                }
            }
        }
        // Skipped when the user is returning from an external page this app opened or while the
        // splash is showing.
        if (!AppState.openedExternal && !AppState.splashActive) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
            // context.
            this.app.startActivity(new Intent(this.app.getApplicationContext(), PinkSky.class).putExtra("sky", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Requires auto-stop enabled, a connected state and fewer attempts than RemoteSettings
        // maxAttempts.
        if (Storage.isAutoStopEnabled() && VpnStateManager.isConnected(VpnStateManager.currentState) && VpnStateManager.readAttemptCount() < RemoteSettings.current().maxAttempts()) {
            ExecutorService statsTicker = VpnStateManager.statsTicker;
            if (statsTicker != null) {
                statsTicker.shutdownNow();
            }
            // Any earlier ticker is shut down first, so at most one background task is pending.
            VpnStateManager.statsTicker = null;
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
            // Stored before scheduling so a following onStart can cancel it.
            VpnStateManager.statsTicker = service;
            if (service != null) {
                // run the background task after the configured delay
                service.schedule(new BackgroundTask(1), RemoteSettings.current().backgroundDelaySeconds(), TimeUnit.SECONDS);
            }
        }
    }
}
