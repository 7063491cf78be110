package com.meldetra.pty.mivi;

import app.screens.FlyAnimationCoroutine;
import app.screens.ProgressBindingInflater;

import base.BaseActivity;

import flags.AppFlags;

import functions.BindingFactory;

public final class PinkSky extends BaseActivity {
    @Override
    public final BindingFactory getBindingFactory() {
        return ProgressBindingInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        // Sets the global started flag as soon as views are built, before onResume launches the
        // animation.
        AppFlags.started = true;
    }

    @Override
    public final void observeState() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Launched from onResume, so the animation coroutine starts again each time the activity
        // comes back to the foreground.
        launch(new FlyAnimationCoroutine(this, null));
    }
}
