package speedtest

import java.io.IOException

/**
 * Where a connection probe stands: not run, running, answered in [Success.elapsed] ms, or failed.
 */
sealed class ProbeState {
    object Idle : ProbeState()

    object Loading : ProbeState()

    /**
     * Milliseconds between two elapsedRealtime readings around the request.
     */
    class Success(val elapsed: Long) : ProbeState()

    sealed class Error : ProbeState() {
        class UnexpectedResponseCode(val code: Int) : Error()

        /**
         * Only I/O failures land here. Other exceptions are not turned into a state.
         */
        class IOFailure(val e: IOException) : Error()
    }
}
