// Stand-in for Google Mobile Ads rollout flags (not served): each answers its default.
package com.google.android.gms.internal.ads;

public final class r8 {
    public static final r8 a = new r8(Boolean.FALSE);
    public static final r8 b = new r8(Boolean.FALSE);
    public static final r8 c = new r8(Boolean.FALSE);
    public static final r8 j = new r8(Boolean.FALSE);
    private final Object value;

    public r8(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
