package app.model;

/**
 * The ad placements. key is the remote-config key of the placement's AdData record; name() is the
 * storage key of its daily counters. ALL holds the global switch, caps and counters.
 */
public enum AdType {
    FullBack("f_b"),
    FuLLConnect("f_c"),
    FullDisconnect("f_d"),
    FullGoing("f_g"),
    FullLoad("f_l"),
    FullSpeed("f_s"),
    NativeGoing("n_g"),
    NativeResult("n_r"),
    RewardTime("r_t"),
    ALL("a_a");

    /**
     * Renaming a constant changes its name(), which leaves its stored counters under the old key.
     */
    public final String key;

    AdType(String key) {
        this.key = key;
    }
}
