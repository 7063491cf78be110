package speedtest

import android.os.SystemClock
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The probe's coroutine: times the request on the IO pool and publishes the outcome on the caller's
 * dispatcher. An empty answer (204, or 200 with no body) counts as success.
 */
class ProbeBlock(
    private val probe: SpeedProbe,
    private val connection: HttpURLConnection,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext returns the state, and the assignment runs back on the caller's dispatcher.
        // LiveData's value setter needs the main thread.
        probe.state.value = withContext(Dispatchers.IO) {
            try {
                val start = SystemClock.elapsedRealtime()
                // Reading responseCode sends the request, so the elapsed time runs up to the
                // response headers and does not include the body.
                val code = connection.responseCode
                val elapsed = SystemClock.elapsedRealtime() - start
                // contentLengthLong is -1 when the length is unknown, so a 200 without a
                // Content-Length counts as an error.
                if (code == 204 || code == 200 && connection.contentLengthLong == 0L) ProbeState.Success(elapsed)
                else ProbeState.Error.UnexpectedResponseCode(code)
            } catch (e: IOException) {
                ProbeState.Error.IOFailure(e)
            } finally {
                connection.disconnect()
            }
        }
        // Skipped when the coroutine is cancelled, because withContext then throws.
        probe.job = null
    }
}
