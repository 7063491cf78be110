package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class CancellationSignalTest {
    @Test
    public void cancelRunsTheListenerOnceAndLateListenersAtOnce() {
        CancellationSignal signal = new CancellationSignal();
        AtomicInteger calls = new AtomicInteger();
        signal.setOnCancelListener(calls::incrementAndGet);
        signal.cancel();
        signal.cancel();
        assertEquals(1, calls.get());
        assertTrue(signal.cancelled);
        AtomicInteger late = new AtomicInteger();
        signal.setOnCancelListener(late::incrementAndGet);
        assertEquals(1, late.get());
    }
}
