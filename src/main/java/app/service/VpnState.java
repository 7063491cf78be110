package app.service;

/**
 * State of the VPN service, in the order the service passes through them.
 */
public enum VpnState {
    /**
     * Declaration order is the order the service passes through; keep it when adding states.
     */
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped
}
