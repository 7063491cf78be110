package app.ui.base

import androidx.lifecycle.whenStarted
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job [BaseActivity.runWithLifecycle] launches in the activity's lifecycle scope: [block] runs
 * while the activity is at least started and is paused while it is stopped, so a screen's waits
 * and ads never act on a screen in the background.
 */
class LifecycleTask(
    val activity: BaseActivity<*>,
    val block: Function2<*, *, *>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * whenStarted suspends until the activity is started and runs the block in its own lifecycle
     * scope, so the scope argument here is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The block arrives untyped and is cast to the receiver-lambda shape whenStarted takes.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        activity.whenStarted(block as suspend CoroutineScope.() -> Unit)
    }
}
