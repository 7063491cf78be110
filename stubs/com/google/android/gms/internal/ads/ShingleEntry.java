// Stand-in for a Google Mobile Ads shingle entry (internal, not served): hash a, text b, word
// count c.
package com.google.android.gms.internal.ads;

public final class ShingleEntry {
    public final long a;
    public final String b;
    public final int c;

    public ShingleEntry(long hash, String shingle, int words) {
        this.a = hash;
        this.b = shingle;
        this.c = words;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShingleEntry)) {
            return false;
        }
        ShingleEntry other = (ShingleEntry) o;
        return other.a == a && other.c == c;
    }

    @Override
    public int hashCode() {
        return (int) a;
    }
}
