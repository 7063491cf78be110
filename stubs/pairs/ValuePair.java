// Stand-in for the pair type of Google Mobile Ads (internal, not served).
package pairs;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
