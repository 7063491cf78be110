package app.vpn;

/**
 * What the going screen hands to the result screen; the name travels as the "stts" extra.
 */
public enum RotateAction {
    /**
     * Passed by name, so renaming a constant changes what the result screen receives.
     */
    CONNECT,
    SPEED
}
