/*
 * Splash-like activity: setupViews only sets AppState.splashActive, the empty handleBack override
 * does nothing on back, and each onResume starts FlyAnimationCoroutine through runWithLifecycle,
 * so it runs again on every return to the screen.
 */
package com.meldetra.pty.mivi;

import app.screens.FlyAnimationCoroutine;
import app.screens.ProgressBindingInflater;

import app.ui.base.BaseActivity;

import com.meldetra.pty.mivi.databinding.LPSBinding;

import appstate.AppState;

import kotlin.jvm.functions.Function1;

public final class PinkSky extends BaseActivity<LPSBinding> {
    @Override
    public final Function1 getBindingInflater() {
        return ProgressBindingInflater.INSTANCE;
    }

    @Override
    public final void setupViews() {
        AppState.splashActive = true;
    }

    @Override
    public final void handleBack() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        runWithLifecycle(new FlyAnimationCoroutine(this, null));
    }
}
