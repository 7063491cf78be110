// Stand-in for Google Mobile Ads rollout flags (not served): each answers its default.
package com.google.android.gms.internal.ads;

public final class RolloutFlag {
    public static final RolloutFlag a = new RolloutFlag(Boolean.FALSE);
    public static final RolloutFlag b = new RolloutFlag(Boolean.FALSE);
    public static final RolloutFlag c = new RolloutFlag(Boolean.FALSE);
    public static final RolloutFlag j = new RolloutFlag(Boolean.FALSE);
    private final Object value;

    public RolloutFlag(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
