// Stand-in for ImmutableList of the Guava copy inside Google Mobile Ads (internal, not served):
// d is the size.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableList {
    private final List<Object> items;
    public final int d;

    public ImmutableList(List<?> items) {
        this.items = new ArrayList<>(items);
        this.d = this.items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
