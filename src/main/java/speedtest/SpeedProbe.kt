package speedtest

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/**
 * One connection probe: the running job, if any, and its state.
 */
class SpeedProbe {
    /**
     * Set while a probe runs. ProbeBlock clears it on normal completion.
     */
    var job: Job? = null

    /**
     * Starts as Idle, so observers get a state before any probe runs.
     */
    val state = MutableLiveData<ProbeState>(ProbeState.Idle)
}
