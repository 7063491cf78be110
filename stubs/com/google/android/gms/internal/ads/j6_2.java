// Stand-in for a Google Mobile Ads shingle entry (renamed internal, not served): hash a, text b, word
// count c.
package com.google.android.gms.internal.ads;

public final class j6_2 {
    public final long a;
    public final String b;
    public final int c;

    public j6_2(long hash, String shingle, int words) {
        this.a = hash;
        this.b = shingle;
        this.c = words;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof j6_2)) {
            return false;
        }
        j6_2 other = (j6_2) o;
        return other.a == a && other.c == c;
    }

    @Override
    public int hashCode() {
        return (int) a;
    }
}
