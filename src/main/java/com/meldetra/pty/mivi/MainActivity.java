/*
 * Main screen that shows the selected location, routes taps and incoming intents, and mirrors the
 * shared VPN state held in VpnStateManager. setupViews attaches click handlers, binds the
 * ServiceTicker with the death recipient built in the constructor, refreshes the location views,
 * handles the launch intent and starts observing three LiveData values. handleState publishes a
 * new state, calls load on ad loaders and starts one of two coroutines, depending on the remote
 * global switch. onStart sets the ticker interval to 500 and onDestroy sets it to 0 and unbinds
 * it.
 */
package com.meldetra.pty.mivi;

import app.screens.ActivityStartCoroutine;
import app.screens.AdRefreshJob;
import app.screens.StatusTask;
import app.screens.CallbackObserver;
import app.screens.ConnectCoroutine;
import app.screens.MainActivityHandler;
import app.screens.MainBindingInflater;
import app.screens.MessageDialogFragment;

import app.adrevenue.VpnStateManager;

import app.ui.base.BaseActivity;
import app.ui.base.BaseDialogFragment;

import com.meldetra.pty.mivi.databinding.ActivityMainBinding;

import app.ads.AdTypeKeys;

import core.AppHelper;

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
import androidx.lifecycle.MutableLiveData;

import service.ConnectionCallback;

import config.RemoteSettings;

import app.model.AdSwitch;
import app.storage.Storage;

import app.service.VpnState;

import views.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    public final ServiceTicker ticker = new ServiceTicker();
    /**
     * onStop reads this flag and always clears it after deciding whether a connecting state should
     * lead to the close broadcast.
     */
    public boolean shouldDisconnectOnStop;
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; handleIntent launches it with null input for CONNECT.
     */
    public final ActivityResultLauncher connectLauncher = registerForActivityResult(new ConnectContract(), new ResultHandler(this, 3));
    public final ConnectionCallback deathRecipient;

    public MainActivity() {
        // Created in the constructor so the death recipient exists before setupViews binds the
        // ticker with it.
        StatusTask binderDied = new StatusTask(0, this, MainActivity.class, "binderDied", "binderDied()V", 0, 2);
        MainActivityHandler handler = new MainActivityHandler(this, 0);
        this.deathRecipient = new ConnectionCallback(handler, 6, binderDied);
    }

    /**
     * Static, so it takes the activity explicitly. The state is published before any ad load.
     * connecting is true only for VpnState.Connecting and goes to whichever coroutine runs. With
     * the global switch on, NATIVE_GOING_KEY is also loaded and ActivityStartCoroutine runs;
     * otherwise ConnectCoroutine runs.
     */
    public static final void handleState(MainActivity activity, VpnState state) {
        VpnStateManager.stateLiveData.setValue(state);
        AdTypeKeys.FULL_BACK_KEY.getValue().load(null);
        AdTypeKeys.NATIVE_RESULT_KEY.getValue().load(null);
        boolean connecting = (state == VpnState.Connecting);
        if (AdSwitch.isOn(RemoteSettings.current().getGlobalSwitch())) {
            AdTypeKeys.NATIVE_GOING_KEY.getValue().load(null);
            activity.runWithLifecycle(new ActivityStartCoroutine(activity, connecting, null));
        } else {
            activity.runWithLifecycle(new ConnectCoroutine(activity, connecting, null));
        }
    }

    @Override // app.ui.base.BaseActivity
    public final Function1 getBindingInflater() {
        return MainBindingInflater.INSTANCE;
    }

    @Override // app.ui.base.BaseActivity
    public final void setupViews() {
        ActivityMainBinding binding = getBinding();
        ImageView book = binding.book;
        Intrinsics.checkNotNullExpressionValue(book, "book");
        ViewExtensions.setOnClick(book, new MainActivityHandler(this, 4));
        ConstraintLayout clAd10 = binding.clAd10;
        Intrinsics.checkNotNullExpressionValue(clAd10, "clAd10");
        ViewExtensions.setOnClick(clAd10, new MainActivityHandler(this, 5));
        ConstraintLayout clAd15 = binding.clAd15;
        Intrinsics.checkNotNullExpressionValue(clAd15, "clAd15");
        ViewExtensions.setOnClick(clAd15, new MainActivityHandler(this, 6));
        ConstraintLayout clRoute = binding.clRoute;
        Intrinsics.checkNotNullExpressionValue(clRoute, "clRoute");
        ViewExtensions.setOnClick(clRoute, new MainActivityHandler(this, 7));
        FrameLayout flAction = binding.flAction;
        Intrinsics.checkNotNullExpressionValue(flAction, "flAction");
        ViewExtensions.setOnClick(flAction, new MainActivityHandler(this, 8));
        // Pairs with the unbind in onDestroy; deathRecipient already exists because the
        // constructor built it.
        this.ticker.bind(this, this.deathRecipient);
        updateLocationUi();
        // The launch intent is handled here once; later intents come through onNewIntent.
        handleIntent(getIntent());
        MutableLiveData state = VpnStateManager.stateLiveData;
        // With this activity as lifecycle owner, LiveData delivers only while it is started and
        // drops the observers on destroy.
        state.observe(this, new CallbackObserver(1, new MainActivityHandler(this, 1)));
        MutableLiveData elapsed = VpnStateManager.elapsedBase;
        elapsed.observe(this, new CallbackObserver(1, new MainActivityHandler(this, 2)));
        MutableLiveData stats = VpnStateManager.statsLiveData;
        stats.observe(this, new CallbackObserver(1, new MainActivityHandler(this, 3)));
    }

    public final void handleIntent(Intent intent) {
        String action;
        if (intent != null) {
            action = intent.getStringExtra("hm");
        } else {
            action = null;
        }
        if (action != null) {
            // switch on the "hm" extra by hash code, then confirm with equals
            int hashCode = action.hashCode();
            // The hash is checked first and equals confirms it, so any other string with a
            // matching hash falls through and returns. The three accepted values are REWARD,
            // CONNECT and CHANGE; any other value, or no extra, does nothing.
            if (hashCode != -1880997073) {
                if (hashCode != 1669334218) {
                    if (hashCode == 1986660272 && action.equals("CHANGE")) {
                        // The back ad is loaded before LocationCards opens, since that screen
                        // shows it when back is pressed.
                        AdTypeKeys.FULL_BACK_KEY.getValue().load(null);
                        startActivity(new Intent(this, LocationCards.class));
                        return;
                    }
                    return;
                }
                if (action.equals("CONNECT")) {
                    // The location views are refreshed before the connect launcher starts.
                    updateLocationUi();
                    this.connectLauncher.launch(null);
                    return;
                }
                return;
            }
            if (action.equals("REWARD")) {
                // remainingTime is divided by 60000 with integer truncation, so 150000 gives 2,
                // and that number is formatted into the message.
                String string = getString(R.string.mils_out_of_your_limit, Long.valueOf(VpnStateManager.remainingTime() / 60000));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BaseDialogFragment dialog = new MessageDialogFragment(string, null);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                dialog.show(fragmentManager, null);
            }
        }
    }

    public final void updateLocationUi() {
        ActivityMainBinding binding = getBinding();
        Application app = AppHelper.getApp();
        // Icon and label both come from Storage.getSelectedLocation, so they show the same
        // location.
        binding.imgLocation.setImageResource(AppHelper.getProfileIconId(Storage.getSelectedLocation()));
        binding.tvLocation.setText(Storage.getSelectedLocation());
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.ticker.setInterval(500L);
        runWithLifecycle(new AdRefreshJob(2, null));
    }

    @Override
    public final void onStop() {
        if (this.shouldDisconnectOnStop) {
            MutableLiveData stateLiveData = VpnStateManager.stateLiveData;
            // getValue gives null while no value has been set yet.
            Object shownState = stateLiveData.getValue();
            // The close broadcast is sent only when the shown state is Connecting while
            // currentState already counts as connected, and stateLiveData is then left unchanged;
            // any other case copies currentState into it.
            if (shownState == VpnState.Connecting && VpnStateManager.isConnected(VpnStateManager.currentState)) {
                AppHelper.sendCloseBroadcast();
            } else {
                stateLiveData.setValue(VpnStateManager.currentState);
            }
        } else {
            VpnStateManager.stateLiveData.setValue(VpnStateManager.currentState);
        }
        this.shouldDisconnectOnStop = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // The interval goes back to 0 before unbinding, undoing the 500 set in onStart.
        this.ticker.setInterval(0L);
        this.ticker.unbind(this);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // checkNotNullParameter throws on a null intent before the base class or handleIntent see
        // it.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
