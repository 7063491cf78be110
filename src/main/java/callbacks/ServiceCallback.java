package callbacks;

import app.service.ServiceNotification;
import app.service.VpnState;
import app.traffic.TrafficSpeed;

import service.ServiceTicker;

/**
 * The notification's service callback (kind 1): traffic samples become the notification's text;
 * state changes need nothing here.
 */
public final class ServiceCallback implements ServiceTicker.Callback {
    public final ServiceNotification holder;
    public final int kind;

    public ServiceCallback(ServiceNotification holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void stateChanged(VpnState state, String profileName, String msg) {
    }

    @Override
    public void trafficUpdated(long profileId, TrafficSpeed stats) {
        // profileId is not checked, so samples of any profile update the same notification.
        holder.updateTraffic(stats);
    }
}
