// Stand-in for ImmutableList of the Guava copy inside Google Mobile Ads (renamed internal, not served):
// d is the size.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class yx {
    private final List<Object> items;
    public final int d;

    public yx(List<?> items) {
        this.items = new ArrayList<>(items);
        this.d = this.items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
