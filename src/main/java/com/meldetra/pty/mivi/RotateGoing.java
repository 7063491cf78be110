/*
 * Activity whose mode comes from the "go" intent extra; the mode picks the interstitial loader,
 * background color, image and status text. The image spins until onDestroy clears its animation
 * and releases the native going ad. setupViews also observes the shared VPN state, and onStart
 * runs GoingAdWaitCoroutine each time the screen starts. onStop may send the close broadcast for a
 * pending connect, then clears connectPending.
 */
package com.meldetra.pty.mivi;

import callbacks.ActivityCallback;

import app.screens.GoingAdWaitCoroutine;
import app.screens.CallbackObserver;
import app.screens.LrgBindingInflater;

import app.ui.base.BaseActivity;

import app.adrevenue.VpnStateManager;

import com.meldetra.pty.mivi.databinding.LRGBinding;

import app.ads.AdTypeKeys;
import app.ads.InterstitialAdLoader;

import core.AppHelper;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import views.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class RotateGoing extends BaseActivity<LRGBinding> {
    public String mode = "CONNECT";
    public boolean connectPending;
    /**
     * Defaults to the FULL_GOING_KEY loader; setupViews switches it to FULL_DISCONNECT_KEY only
     * when mode is STOP_ONE.
     */
    public InterstitialAdLoader connection = AdTypeKeys.FULL_GOING_KEY.getValue();

    @Override
    public final Function1 getBindingInflater() {
        return LrgBindingInflater.INSTANCE;
    }

    @Override
    public final void setupViews() {
        String modeExtra;
        Intent intent = getIntent();
        if (intent != null) {
            modeExtra = intent.getStringExtra("go");
        } else {
            modeExtra = null;
        }
        // A missing intent or extra falls back to CONNECT, the same as the field default.
        if (modeExtra == null) {
            modeExtra = "CONNECT";
        }
        this.mode = modeExtra;
        // Only STOP_TWO gets color_bad_app_2 and ic_two; every other mode, STOP_ONE included, gets
        // color_bad_app and ic_one.
        boolean stopTwo = modeExtra.equals("STOP_TWO");
        if (Intrinsics.areEqual(this.mode, "STOP_ONE")) {
            this.connection = AdTypeKeys.FULL_DISCONNECT_KEY.getValue();
        } else {
            this.connection = AdTypeKeys.FULL_GOING_KEY.getValue();
        }
        getBinding().root.setBackgroundColor(getColor(stopTwo ? R.color.color_bad_app_2 : R.color.color_bad_app));
        getBinding().img.setImageResource(stopTwo ? R.drawable.ic_two : R.drawable.ic_one);
        TextView tvStatus = getBinding().tvStatus;
        String currentMode = this.mode;
        // SPEED and CONNECT each have their own text; any other mode, such as STOP_ONE, STOP_TWO
        // or an unknown value, gets the disconnecting text.
        if (Intrinsics.areEqual(currentMode, "SPEED")) {
            tvStatus.setText(R.string.measuring_your_connection);
        } else {
            if (Intrinsics.areEqual(currentMode, "CONNECT")) {
                tvStatus.setText(R.string.connecting_to_your_ip);
            } else {
                tvStatus.setText(R.string.disconnecting_from_your_ip);
            }
        }
        ImageView img = getBinding().img;
        Intrinsics.checkNotNullExpressionValue(img, "img");
        ViewExtensions.startRotation(img);

        MutableLiveData stateLiveData = VpnStateManager.stateLiveData;
        ActivityCallback callback = new ActivityCallback(this, 4);
        stateLiveData.observe(this, new CallbackObserver(2, callback));
    }

    @Override
    public final void handleBack() {
    }

    @Override
    public final void onDestroy() {
        getBinding().img.clearAnimation();
        AdTypeKeys.NATIVE_GOING_KEY.getValue().release();
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // All three must hold: CONNECT mode, connectPending set and a connected current state.
        // connectPending is cleared either way, so each stop checks it only once.
        if (Intrinsics.areEqual(mode, "CONNECT") && this.connectPending && VpnStateManager.isConnected(VpnStateManager.currentState)) {
            AppHelper.sendCloseBroadcast();
        }
        this.connectPending = false;
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        runWithLifecycle(new GoingAdWaitCoroutine(this, null));
    }
}
