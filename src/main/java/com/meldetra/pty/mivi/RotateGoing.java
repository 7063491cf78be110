package com.meldetra.pty.mivi;

import callbacks.ActivityCallback;

import app.screens.AdLoadCoroutine2;
import app.screens.CallbackObserver;
import app.screens.LargeBindingInflater;

import base.BaseActivity;

import app.adrevenue.VpnStateManager;

import databinding.RotateGoingBinding;

import ads.Ads;
import ads.InlineAd;
import ads.ScreenAd;

import common.AppHelper;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.D_2;

import views.ViewExtensions;

import checks.Checks;

import functions.BindingFactory;

public final class RotateGoing extends BaseActivity {
    /**
     * Defaults to "CONNECT" when the launching intent has no "go" extra.
     */
    public String mode = "CONNECT";
    public boolean connectPending;
    public ScreenAd connection = (ScreenAd) Ads.connectAd.getValue();

    @Override
    public final BindingFactory getBindingFactory() {
        return LargeBindingInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        String stringExtra;
        Intent intent = getIntent();
        if (intent != null) {
            stringExtra = intent.getStringExtra("go");
        } else {
            stringExtra = null;
        }
        if (stringExtra == null) {
            stringExtra = "CONNECT";
        }
        this.mode = stringExtra;
        // Only "STOP_TWO" picks the alternate color and image; every other mode uses the first
        // set.
        boolean twoStars = stringExtra.equals("STOP_TWO");
        // Only "STOP_ONE" switches to the stop ad; every other mode, "STOP_TWO" included, keeps
        // the connect ad.
        if (Checks.areEqual(this.mode, "STOP_ONE")) {
            this.connection = (ScreenAd) Ads.stopAd.getValue();
        } else {
            this.connection = (ScreenAd) Ads.connectAd.getValue();
        }
        ((RotateGoingBinding) getBinding()).root.setBackgroundColor(getColor(twoStars ? R.color.color_bad_app_2 : R.color.color_bad_app));
        ((RotateGoingBinding) getBinding()).img.setImageResource(twoStars ? R.drawable.ic_two : R.drawable.ic_one);
        TextView textView = ((RotateGoingBinding) getBinding()).tvStatus;
        String currentMode = this.mode;
        // "SPEED" and "CONNECT" have their own text; any other mode shows the disconnecting text.
        if (Checks.areEqual(currentMode, "SPEED")) {
            textView.setText(R.string.measuring_your_connection);
        } else {
            if (Checks.areEqual(currentMode, "CONNECT")) {
                textView.setText(R.string.connecting_to_your_ip);
            } else {
                textView.setText(R.string.disconnecting_from_your_ip);
            }
        }
        ImageView img = ((RotateGoingBinding) getBinding()).img;
        Checks.checkNotNullValue(img, "img");
        ViewExtensions.startRotation(img);

        D_2 stateLiveData = VpnStateManager.stateLiveData;
        ActivityCallback callback = new ActivityCallback(this, 4);
        // Observes connection state tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        stateLiveData.d(this, new CallbackObserver(2, callback));
    }

    @Override
    public final void observeState() {
    }

    @Override
    public final void onDestroy() {
        ((RotateGoingBinding) getBinding()).img.clearAnimation();
        ((InlineAd) Ads.resultAd.getValue()).release();
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // A connection finished while this screen was in the background is reported only in
        // CONNECT mode, and only while connectPending is set.
        if (Checks.areEqual(mode, "CONNECT") && this.connectPending && VpnStateManager.isConnected(VpnStateManager.currentState)) {
            AppHelper.onConnectedInBackground();
        }
        // Cleared on every stop, so a later stop does not report the same connection twice.
        this.connectPending = false;
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        launch(new AdLoadCoroutine2(this, null));
    }
}
