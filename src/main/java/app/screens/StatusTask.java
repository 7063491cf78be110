/*
 * Function-reference callback whose taskId picks a screen task, each casting the bound receiver to
 * the type it expects. Tasks 0 and 1 expect a FlowerStatus, 2 a MainActivity, 3 a PinkSky, and 4
 * and above an EnabledCallbacksUpdater. A receiver of another type fails with ClassCastException
 * at the cast. Task 3 closes a launch screen after deciding whether, and in which mode, to open
 * the main screen, and then sets shared AppState flags.
 */
package app.screens;

import android.content.Intent;
import android.net.VpnService;

import app.adrevenue.VpnStateManager;
import app.network.Connectivity;
import app.model.AdSwitch;
import config.RemoteSettings;
import appstate.AppState;
import service.ServiceTicker;
import com.meldetra.pty.mivi.FlowerStatus;
import com.meldetra.pty.mivi.MainActivity;
import com.meldetra.pty.mivi.PinkSky;
import com.meldetra.pty.mivi.RotateGoing;

import backpress.EnabledCallbacksUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTask extends FunctionReferenceImpl implements Function0 {
    public final int taskId;

    /**
     * Receiver and metadata go to FunctionReferenceImpl. invoke reads the receiver back through
     * the inherited field.
     */
    public StatusTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int taskId) {
        super(arity, receiver, owner, name, signature, flags);
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (this.taskId) {
            case 0:
                FlowerStatus flowerStatus = (FlowerStatus) target;
                flowerStatus.runWithLifecycle(new StatusWaitCoroutine(flowerStatus, null));
                return unit;
            case 1:
                FlowerStatus statusScreen = (FlowerStatus) target;
                // With the remote going switch on, the speed flow opens RotateGoing and closes this
                // screen. Otherwise the status screen is reopened in SPEED mode and this one stays.
                if (AdSwitch.isOn(RemoteSettings.current().getGlobalSwitch())) {
                    statusScreen.startActivity(new Intent(statusScreen, RotateGoing.class).putExtra("go", "SPEED"));
                    statusScreen.finish();
                } else {
                    statusScreen.startActivity(new Intent(statusScreen, FlowerStatus.class).putExtra("stts", "SPEED"));
                }
                return unit;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                ServiceTicker ticker = mainActivity.ticker;
                // The old binding is dropped first, then a new one is made with the activity's
                // deathRecipient.
                ticker.unbind(mainActivity);
                ticker.bind(mainActivity, mainActivity.deathRecipient);
                return unit;
            case 3:
                PinkSky pinkSky = (PinkSky) target;
                Intent intent = pinkSky.getIntent();
                // A missing intent counts as false for both extras.
                boolean fromSky = intent != null ? intent.getBooleanExtra("sky", false) : false;
                boolean fromService;
                // The service extra is read only while not connected; when connected, fromService
                // stays false.
                if (!VpnStateManager.isConnected(VpnStateManager.currentState)) {
                    Intent serviceIntent = pinkSky.getIntent();
                    fromService = serviceIntent != null ? serviceIntent.getBooleanExtra("service", false) : false;
                } else {
                    fromService = false;
                }
                // VpnService.prepare returns null once the user has already granted VPN consent,
                // so this is true only with a network, match type "match", and consent still
                // needed.
                boolean needsPermission = Connectivity.isAvailable() && Intrinsics.areEqual(RemoteSettings.current().getMatchType(), "match") && VpnService.prepare(pinkSky) != null;
                // The main screen is opened unless this was a plain "sky" launch with nothing to connect.
                if (!fromSky || fromService || needsPermission) {
                    // With fromSky true and the other two false, no screen opens. With fromSky
                    // false and the other two false, the main screen opens with hm "". If
                    // fromService or needsPermission is true, hm is "CONNECT".
                    pinkSky.startActivity(new Intent(pinkSky, MainActivity.class).putExtra("hm", (fromService || needsPermission) ? "CONNECT" : ""));
                }
                // Finishing and the flag updates happen on every path through this task.
                pinkSky.finish();
                AppState.splashActive = false;
                AppState.ready = true;
                return unit;
            case 4:
                ((EnabledCallbacksUpdater) target).updateEnabledCallbacks();
                return unit;
            default:
                ((EnabledCallbacksUpdater) target).updateEnabledCallbacks();
                return unit;
        }
    }
}
