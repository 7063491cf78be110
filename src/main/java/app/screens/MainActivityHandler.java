/*
 * Serves as one Function1 class for several MainActivity callbacks, with branch choosing the
 * behaviour. Branch 0 reacts to VPN state changes and may show the connect or disconnect
 * interstitial. Branch 1 restyles the main screen, branches 2 and 3 update the elapsed-time and
 * speed texts, and 4 opens the privacy policy. Branches 5 and 6 call launchAction, 7 opens the
 * location list, and any other value toggles connect/stop. Branch 4 sets AppState.openedExternal,
 * which MvpLifecycleObserver.onStart reads and AdRefreshJob clears.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import app.bootstrap.BootstrapTask;
import app.adrevenue.VpnStateManager;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldetra.pty.mivi.LocationCards;
import com.meldetra.pty.mivi.MainActivity;

import app.ads.AdTypeKeys;
import appstate.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import core.AppHelper;
import kotlin.jvm.internal.Lambda;
import app.storage.Storage;
import app.traffic.TrafficSpeed;
import views.ViewExtensions;
import app.service.VpnState;

public final class MainActivityHandler extends Lambda implements Function1 {
    // selects which MainActivity callback this instance serves
    public final int branch;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, int branch) {
        super(1);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Used only in branch 1 as a boolean: 1 for the on styling, 0 for off.
        int active = 1;
        switch (this.branch) {
            case 0:
                VpnState it = (VpnState) arg;
                MainActivity activity = this.activity;
                // When a connected state arrives while the activity is in the foreground and
                // shouldDisconnectOnStop is set, the stored total time is reset to 0 and
                // Connecting goes to handleState instead of the normal path.
                if (VpnStateManager.isConnected(it) && activity.isInForeground() && activity.shouldDisconnectOnStop) {
                    Storage.store.putLong(Storage.KEY_TOTAL_TIME, 0L);
                    MainActivity.handleState(activity, VpnState.Connecting);
                } else {
                    // The state is recorded first; the ad shows only once the state is not
                    // transitioning and the activity is in the foreground, using the connect ad
                    // when connected and the disconnect ad otherwise.
                    VpnStateManager.onStateChanged(it);
                    if (!VpnStateManager.isTransitioning(it) && activity.isInForeground() && !activity.shouldDisconnectOnStop) {
                        (VpnStateManager.isConnected(it) ? AdTypeKeys.FULL_CONNECT_KEY : AdTypeKeys.FULL_DISCONNECT_KEY).getValue().showAd(activity, new BootstrapTask(activity, 3));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                VpnState state = (VpnState) arg;
                // active stays 1 while connected or stopping
                if (!VpnStateManager.isConnected(state) && state != VpnState.Stopping) {
                    active = 0;
                }
                this.activity.getBinding().root.setBackgroundResource(active != 0 ? R.mipmap.bg_main_on : R.mipmap.bg_main_off);
                this.activity.getBinding().flAction.setBackgroundResource(active != 0 ? R.drawable.bg_action_on : R.drawable.bg_action_off);
                this.activity.getBinding().imgAction.setImageResource(VpnStateManager.isTransitioning(state) ? R.mipmap.ic_power_wait : VpnStateManager.isConnected(state) ? R.mipmap.ic_power_on : R.mipmap.ic_power_off);
                // Clearing first stops a spin left from an earlier transitioning state; the spin
                // is restarted just below only while still transitioning.
                this.activity.getBinding().imgAction.clearAnimation();
                if (VpnStateManager.isTransitioning(state)) {
                    ImageView imgAction = this.activity.getBinding().imgAction;
                    ViewExtensions.startRotation(imgAction);
                }
                ConstraintLayout clAd15 = this.activity.getBinding().clAd15;
                // GONE removes both ad panels from the layout rather than leaving blank space.
                clAd15.setVisibility(active != 0 ? View.VISIBLE : View.GONE);
                ConstraintLayout clAd10 = this.activity.getBinding().clAd10;
                clAd10.setVisibility(active != 0 ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 2:
                Long elapsed = (Long) arg;
                // The boxed Long is unboxed here, so a null argument throws.
                this.activity.getBinding().txtElapsedTime.setText(AppHelper.formatDuration(elapsed.longValue()));
                return Unit.INSTANCE;
            case 3:
                TrafficSpeed speed = (TrafficSpeed) arg;
                long downloadSpeed = speed.download;
                long uploadSpeed = speed.upload;
                // formatFileSize picks the unit for the device locale, e.g. 1500 bytes becomes
                // about "1.5 kB", shown as "1.5 kB/s".
                this.activity.getBinding().txtDownloadSpeed.setText(Formatter.formatFileSize(this.activity, downloadSpeed) + "/s");
                this.activity.getBinding().txtUploadSpeed.setText(Formatter.formatFileSize(this.activity, uploadSpeed) + "/s");
                return Unit.INSTANCE;
            case 4:
                // Set before leaving the app so the next onStart does not launch PinkSky over the
                // returning screen.
                AppState.openedExternal = true;
                String privacyLink = this.activity.getString(R.string.privacy_policy_url);
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink)));
                return Unit.INSTANCE;
            case 5:
                // Branches 5 and 6 differ only in the value passed to launchAction.
                this.activity.launchAction(10);
                return Unit.INSTANCE;
            case 6:
                this.activity.launchAction(15);
                return Unit.INSTANCE;
            case 7:
                // Starts loading the ad under FULL_BACK_KEY before the location list opens.
                AdTypeKeys.FULL_BACK_KEY.getValue().load(null);
                this.activity.startActivity(new Intent(this.activity, LocationCards.class));
                return Unit.INSTANCE;
            default:
                // Any branch value above 7: stop if currently connected, otherwise start the
                // connect flow through connectLauncher with a null input.
                if (VpnStateManager.isConnected(VpnStateManager.currentState)) {
                    MainActivity.handleState(this.activity, VpnState.Stopping);
                } else {
                    this.activity.connectLauncher.launch(null);
                }
                return Unit.INSTANCE;
        }
    }
}
