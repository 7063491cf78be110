package callbacks;

import app.adrevenue.VpnStateManager;
import app.screens.ActionTask;
import app.service.VpnState;
import app.ui.base.BaseActivity;
import app.vpn.RotateAction;

import com.meldetra.pty.mivi.RotateGoing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the location and going screens. Kind 3 is the back arrow of a screen. Kind 4
 * watches the VPN state on the going screen: once the state the mode waits for has settled
 * (Connected for CONNECT, stopped for STOP_TWO) and the ad wait is over, the going ad is shown and
 * the result screen follows. Other states, including the value replayed on observe, are ignored.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final int kind;
    public final BaseActivity target;

    public ActivityCallback(BaseActivity target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind other than 3 takes the going-screen path, so there the target must be a
        // RotateGoing.
        switch (this.kind) {
            case 3:
                this.target.handleBack();
                return Unit.INSTANCE;
            default:
                RotateGoing going = (RotateGoing) this.target;
                VpnState state = (VpnState) value;
                // Nothing is shown while a connect is pending or the state is changing; each later
                // settled state is checked again.
                if (state == null || going.connectPending || VpnStateManager.isTransitioning(state)) {
                    return Unit.INSTANCE;
                }
                boolean connected = VpnStateManager.isConnected(state);
                // CONNECT waits for Connected, STOP_TWO for any settled state that is not
                // connected; any other mode never shows the ad here.
                if ((going.mode.equals("CONNECT") && connected) || (going.mode.equals("STOP_TWO") && !connected)) {
                    going.connection.showAd(going, new ActionTask(going, 1, RotateAction.CONNECT));
                }
                return Unit.INSTANCE;
        }
    }
}
