package com.meldetra.pty.mivi;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.bootstrap.BootstrapTask;
import app.screens.MvpLifecycleObserver;

import core.AppHelper;

/**
 * The Application: holds itself in AppHelper, runs the start-up task (ads, remote config, Adjust,
 * install referrer) and owns the process lifecycle observer that the task registers.
 */
public final class Mvp extends Application {
    /**
     * Built with the Application, before onCreate, so the start-up task can register it.
     */
    public final MvpLifecycleObserver lifecycleObserver = new MvpLifecycleObserver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so every later start-up step can reach the app through
        // AppHelper.
        AppHelper.app = this;
        // The VPN notification opens the splash as started from the service.
        AppHelper.notificationIntent = context -> PendingIntent.getActivity((Context) context, 0,
                new Intent((Context) context, PinkSky.class).putExtra("service", true), PendingIntent.FLAG_IMMUTABLE);
        // ProcessLifecycleOwner is started by the androidx.startup provider in the manifest. A host
        // that creates no content providers has not run it, so it runs here in that case.
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            new InitializationProvider().attachInfo(this, null);
        }
        // Runs last, once the process lifecycle owner is in place, because the task registers the
        // process observer.
        new BootstrapTask(this, 4).invoke();
    }
}
