// Stand-in for the Google Mobile Ads marker of a loader that could not be built (not served).
package v2;

public final class I0_2 {
    public I0_2() {
    }
}
