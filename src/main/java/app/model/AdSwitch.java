package app.model;

/**
 * Remote on/off switches: 1 is on; anything else, or no value, is off.
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isOn(Integer value) {
        // The null check runs before unboxing, so null gives false instead of throwing.
        return value != null && value == 1;
    }
}
