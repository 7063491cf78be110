/*
 * A single-method listener that CancellationSignal calls when it is cancelled.
 */
package app.compat;

public interface Callback {
    void onCancel();
}
