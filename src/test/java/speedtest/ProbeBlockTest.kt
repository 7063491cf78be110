/*
 * Runs ProbeBlock against a local HTTP server and checks the ProbeState it ends in. A 204 ends in
 * Success, a 500 ends in UnexpectedResponseCode carrying that code, and a dropped connection ends
 * in IOFailure. probe launches the block on the main dispatcher and pumps the main looper. It
 * stops when the state has left Loading and the job is cleared, or after 10 s.
 */
package speedtest

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProbeBlockTest {
    @OptIn(DelicateCoroutinesApi::class)
    private fun probe(url: String): ProbeState {
        val probe = SpeedProbe()
        probe.state.value = ProbeState.Loading
        val connection = URL(url).openConnection() as HttpURLConnection
        // Under Robolectric the main dispatcher runs on the main looper, so the block only
        // advances while the loop below idles it.
        probe.job = GlobalScope.launch(Dispatchers.Main.immediate, block = ProbeBlock(probe, connection, null))
        val deadline = System.currentTimeMillis() + 10_000
        while ((probe.state.value === ProbeState.Loading || probe.job != null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A run that timed out leaves the job set and fails here.
        assertNull(probe.job)
        return probe.state.value!!
    }

    @Test
    fun probeMovesFromLoadingToResultOrError() {
        // Port 0 lets the system pick a free loopback port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 sends the response with no body.
        server.createContext("/empty") { it.sendResponseHeaders(204, -1); it.close() }
        server.createContext("/full") { it.sendResponseHeaders(500, -1); it.close() }
        server.createContext("/drop") { it.close() }
        server.start()
        val base = "http://${server.address.hostString}:${server.address.port}"
        try {
            assertTrue(probe("$base/empty") is ProbeState.Success)
            assertEquals(500, (probe("$base/full") as ProbeState.Error.UnexpectedResponseCode).code)
            // The server hangs up without an answer.
            assertTrue(probe("$base/drop") is ProbeState.Error.IOFailure)
        } finally {
            server.stop(0)
        }
    }
}
