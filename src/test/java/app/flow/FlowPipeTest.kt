/*
 * Checks that values sent into a StateSource reach a collecting Sink through FlowSteps.runStep,
 * and how failures of the collector and of the upstream come back. collect passes its own
 * continuation to runStep, so the call either returns at once or suspends until resumed. The test
 * starts collection undispatched, drives it with yield calls between sends, and reads the current
 * value back through readStep.
 */
package app.flow

import com.google.android.gms.internal.ads.ValuePairEmitter
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import platform.RequestFlow

// Robolectric: kotlinx reads android.os.Build, which only loads in the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlowPipeTest {
    private suspend fun collect(flow: Processor, sink: Sink) =
        suspendCoroutineUninterceptedOrReturn<Any?> { FlowSteps.runStep(flow, sink, it) }

    @Test
    fun sentValuesReachTheCollectorThroughTheChain() = runBlocking {
        val pipe = StateSource("a")
        val got = mutableListOf<Any?>()
        // Suspends once per value, so every owner is re-entered through its continuation.
        val recorder = Sink { v -> yield(); got.add(v) }
        // UNDISPATCHED runs collection up to its first suspension before launch returns, so the
        // initial "a" is delivered first.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { collect(pipe, RequestFlow(recorder)) }
        repeat(3) { yield() }
        pipe.send("b")
        repeat(3) { yield() }
        // Sending "b" a second time adds nothing to got, so an equal value is not delivered twice.
        pipe.send("b")
        repeat(3) { yield() }
        // The pair emitter passes both of its values straight to the recorder.
        ValuePairEmitter("x", 0, "y").j(recorder)
        assertEquals(listOf("a", "b", "x", "y"), got)
        // readStep gives the value sent last.
        assertEquals("b", suspendCoroutineUninterceptedOrReturn { FlowSteps.readStep(pipe, it) })
        job.cancel()
        job.join()

        // A failure of the collector is thrown on; one of the upstream is returned.
        val down = IllegalStateException("down")
        // The collector's failure is thrown out of collect.
        assertSame(down, runCatching { collect(pipe, Sink { throw down }) }.exceptionOrNull())
        val up = IOException("up")
        // The upstream failure is returned as the result of collect.
        assertSame(up, collect(Processor { throw up }, recorder))
    }
}
