/*
 * Pairs an int kind with an optional label; the byte-array constructor only rejects null, keeps no
 * bytes, and sets kind 1 without a label.
 */
package tagged;

import java.util.Objects;

public final class TaggedValue {
    public final int kind;
    public final String label;

    public TaggedValue(byte[] bytes) {
        this.kind = 1;
        Objects.requireNonNull(bytes);
        this.label = null;
    }

    public TaggedValue(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    public TaggedValue(String label) {
        this.label = label;
        this.kind = 0;
    }
}
