/*
 * A one-shot cancellation flag with a single listener. cancel calls the listener at most once,
 * outside the lock. setOnCancelListener waits while that call is running, then stores the new
 * listener, or calls it at once if the signal is already cancelled.
 */
package app.compat;

public final class CancellationSignal {
    public boolean cancelled;
    public Callback onCancelListener;
    /**
     * True only while cancel is calling the listener; setOnCancelListener waits on it.
     */
    public boolean running;

    public final void cancel() {
        Callback listener;
        synchronized (this) {
            if (this.cancelled) {
                return;
            } else {
                this.cancelled = true;
                this.running = true;
                // The listener is read under the lock but called after the lock is released.
                listener = this.onCancelListener;
            }
        }
        if (listener != null) {
            try {
                listener.onCancel();
            } catch (Throwable e) {
                // Even if the listener throws, running is cleared and waiters are woken before the
                // rethrow, so setOnCancelListener does not wait forever.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }

    public final void setOnCancelListener(Callback listener) {
        synchronized (this) {
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            // Setting the same listener again does nothing, even on a cancelled signal.
            if (this.onCancelListener == listener) {
                return;
            }
            this.onCancelListener = listener;
            // On an already-cancelled signal the new listener, if any, is called immediately.
            if (!this.cancelled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }
}
