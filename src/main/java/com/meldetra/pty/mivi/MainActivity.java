package com.meldetra.pty.mivi;

import app.screens.ActivityStartCoroutine;
import app.screens.AdRefreshJob;
import app.screens.BinderDiedReference;
import app.screens.CallbackObserver;
import app.screens.ConnectCoroutine;
import app.screens.MainActivityHandler;
import app.screens.MainBindingInflater;
import app.screens.MessageDialogFragment;

import app.adrevenue.VpnStateManager;

import base.BaseActivity;
import base.BaseDialog;

import databinding.MainBinding;

import ads.Ads;
import ads.InlineAd;
import ads.ScreenAd;

import common.AppHelper;

import service.ServiceTicker;

import contract.ConnectContract;

import handlers.ResultHandler;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.D_2;

import com.google.android.gms.internal.ads.bk;

import config.RemoteSettings;

import prefs.Settings;

import state.ConnectionState;

import views.ViewExtensions;

import checks.Checks;

import functions.BindingFactory;

public final class MainActivity extends BaseActivity {
    public final ServiceTicker ticker = new ServiceTicker();
    public boolean shouldDisconnectOnStop;
    public final ActivityResultLauncher connectLauncher = registerForActivityResult(new ConnectContract(), new ResultHandler(this, 3));
    public final bk deathRecipient;

    public MainActivity() {
        // Created in the constructor so the death recipient exists before initViews binds the
        // ticker with it.
        BinderDiedReference binderDied = new BinderDiedReference(0, this, MainActivity.class, "binderDied", "binderDied()V", 0, 2);
        MainActivityHandler handler = new MainActivityHandler(this, 0);
        this.deathRecipient = new bk(handler, 6, binderDied);
    }

    /**
     * Publishes the new state, reloads the location and home ads, then runs one of two coroutines
     * depending on a remote setting; both receive whether the state is Connecting.
     */
    public static final void handleState(MainActivity activity, ConnectionState state) {
        activity.getClass();
        VpnStateManager.stateLiveData.e(state);
        ((ScreenAd) Ads.locationAd.getValue()).load(null);
        ((InlineAd) Ads.homeAd.getValue()).load(null);
        boolean connecting = (state == ConnectionState.Connecting);
        // The result ad is loaded only on this branch, ahead of the coroutine that starts the next
        // activity.
        if (Settings.isEnabled(RemoteSettings.getInstance().getValue())) {
            ((InlineAd) Ads.resultAd.getValue()).load(null);
            activity.launch(new ActivityStartCoroutine(activity, connecting, null));
        } else {
            activity.launch(new ConnectCoroutine(activity, connecting, null));
        }
    }

    @Override // base.BaseActivity
    public final BindingFactory getBindingFactory() {
        return MainBindingInflater.INSTANCE;
    }

    @Override // base.BaseActivity
    public final void initViews() {
        MainBinding binding = (MainBinding) getBinding();
        ImageView book = binding.book;
        Checks.checkNotNullValue(book, "book");
        ViewExtensions.setOnClick(book, new MainActivityHandler(this, 4));
        ConstraintLayout clAd10 = binding.clAd10;
        Checks.checkNotNullValue(clAd10, "clAd10");
        ViewExtensions.setOnClick(clAd10, new MainActivityHandler(this, 5));
        ConstraintLayout clAd15 = binding.clAd15;
        Checks.checkNotNullValue(clAd15, "clAd15");
        ViewExtensions.setOnClick(clAd15, new MainActivityHandler(this, 6));
        ConstraintLayout clRoute = binding.clRoute;
        Checks.checkNotNullValue(clRoute, "clRoute");
        ViewExtensions.setOnClick(clRoute, new MainActivityHandler(this, 7));
        FrameLayout flAction = binding.flAction;
        Checks.checkNotNullValue(flAction, "flAction");
        ViewExtensions.setOnClick(flAction, new MainActivityHandler(this, 8));
        // Binding happens before the observers below are registered, so the ticker is already
        // bound when the first state callbacks arrive.
        this.ticker.bind(this, this.deathRecipient);
        updateLocationUi();
        // The launch intent goes through the same handling as onNewIntent, so an "hm" extra acts
        // the same on first start and on reuse.
        handleIntent(getIntent());
        D_2 state = VpnStateManager.stateLiveData;
        state.d(this, new CallbackObserver(1, new MainActivityHandler(this, 1)));
        D_2 elapsed = VpnStateManager.elapsedBase;
        elapsed.d(this, new CallbackObserver(1, new MainActivityHandler(this, 2)));
        D_2 stats = VpnStateManager.statsLiveData;
        stats.d(this, new CallbackObserver(1, new MainActivityHandler(this, 3)));
    }

    /**
     * Acts on the "hm" extra: "CHANGE" opens LocationCards, "CONNECT" refreshes the location row
     * and starts the connect contract, and "REWARD" shows a dialog. A null intent, a missing extra
     * or any other value does nothing.
     */
    public final void handleIntent(Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("hm");
        } else {
            stringExtra = null;
        }
        if (stringExtra != null) {
            // switch on the "hm" extra by hash code, then confirm with equals
            int hashCode = stringExtra.hashCode();
            // Each hash match is confirmed with equals, so another string sharing a hash code
            // falls through without acting.
            if (hashCode != -1880997073) {
                if (hashCode != 1669334218) {
                    if (hashCode == 1986660272 && stringExtra.equals("CHANGE")) {
                        ((ScreenAd) Ads.locationAd.getValue()).load(null);
                        startActivity(new Intent(this, LocationCards.class));
                        return;
                    }
                    return;
                }
                if (stringExtra.equals("CONNECT")) {
                    updateLocationUi();
                    this.connectLauncher.launch(null);
                    return;
                }
                return;
            }
            if (stringExtra.equals("REWARD")) {
                // Uptime is divided by 60000, turning milliseconds into whole minutes: 150000 ms
                // shows as 2.
                String string = getString(R.string.mils_out_of_your_limit, Long.valueOf(VpnStateManager.computeUptime() / 60000));
                Checks.checkNotNullValue(string, "getString(...)");
                BaseDialog dialog = new MessageDialogFragment(string, null);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Checks.checkNotNullValue(fragmentManager, "getSupportFragmentManager(...)");
                dialog.show(fragmentManager, null);
            }
        }
    }

    /**
     * Flag image and label both come from the same stored location, so they always match.
     */
    public final void updateLocationUi() {
        MainBinding binding = (MainBinding) getBinding();
        Application app = AppHelper.application;
        binding.imgLocation.setImageResource(AppHelper.flagFor(Settings.getLocation()));
        ((MainBinding) getBinding()).tvLocation.setText(Settings.getLocation());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A 500 ms interval applies while the activity is started; onDestroy sets it to 0 before
        // unbinding.
        this.ticker.setInterval(500L);
        launch(new AdRefreshJob(2, null));
    }

    @Override
    public final void onStop() {
        // A pending Connecting state that has already become connected while the activity was
        // leaving the foreground is reported through the background path; in every other case the
        // real current state is republished.
        if (this.shouldDisconnectOnStop) {
            D_2 stateLiveData = VpnStateManager.stateLiveData;
            Object obj = stateLiveData.e;
            // The sentinel D_2.k stands for no value set yet, so it is treated as null.
            if (obj == D_2.k) {
                obj = null;
            }
            if (obj == ConnectionState.Connecting && VpnStateManager.isConnected(VpnStateManager.currentState)) {
                AppHelper.onConnectedInBackground();
            } else {
                stateLiveData.e(VpnStateManager.currentState);
            }
        } else {
            VpnStateManager.stateLiveData.e(VpnStateManager.currentState);
        }
        // The flag is cleared on every stop and so only covers one foreground-to-background
        // transition.
        this.shouldDisconnectOnStop = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        ServiceTicker serviceTicker = this.ticker;
        serviceTicker.setInterval(0L);
        serviceTicker.unbind(this);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Null is rejected before the intent is passed on to super and handleIntent.
        Checks.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
