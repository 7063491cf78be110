/*
 * Tests CancellationSignal's listener rules: cancel runs the listener only once however often it
 * is called, a listener set after cancelling runs at once, and setting a listener, null included,
 * waits while the current listener is still running.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class CancellationSignalTest {
    @Test
    public void cancelRunsTheListenerOnceAndLateListenersAtOnce() {
        CancellationSignal signal = new CancellationSignal();
        AtomicInteger calls = new AtomicInteger();
        signal.setOnCancelListener(calls::incrementAndGet);
        signal.cancel();
        // A second cancel does not run the listener again.
        signal.cancel();
        assertEquals(1, calls.get());
        assertTrue(signal.cancelled);
        AtomicInteger late = new AtomicInteger();
        // Set after cancelling, so it runs at once on the setting thread.
        signal.setOnCancelListener(late::incrementAndGet);
        assertEquals(1, late.get());
    }

    @Test
    public void aNewListenerWaitsForTheRunningOneAndMayBeNull() throws Exception {
        CancellationSignal signal = new CancellationSignal();
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        signal.setOnCancelListener(() -> {
            running.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        // Cancel runs on another thread and stays inside the listener until release opens.
        new Thread(signal::cancel).start();
        running.await();
        AtomicBoolean cleared = new AtomicBoolean();
        Thread setter = new Thread(() -> {
            signal.setOnCancelListener(null);
            cleared.set(true);
        });
        setter.start();
        // After 300 ms the setter must still be blocked, since the listener has not returned.
        setter.join(300);
        assertFalse(cleared.get());
        // Once the listener returns, the blocked setter completes and may pass null.
        release.countDown();
        setter.join();
        assertTrue(cleared.get());
    }
}
