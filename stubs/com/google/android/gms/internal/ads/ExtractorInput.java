// Stand-in for ExtractorInput of the ExoPlayer copy inside Google Mobile Ads (internal, not served):
// reads from a byte array.
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.UncheckedIOException;

public final class ExtractorInput {
    private final byte[] data;
    private int position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    /**
     * Reads length bytes into target at offset. At the end of input it answers false when allowed, and
     * fails otherwise.
     */
    public boolean I(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (position + length > data.length) {
            if (allowEndOfInput && position == data.length) {
                return false;
            }
            // ExoPlayer throws the EOFException itself; here it comes wrapped unchecked.
            throw new UncheckedIOException(new EOFException());
        }
        System.arraycopy(data, position, target, offset, length);
        position += length;
        return true;
    }
}
