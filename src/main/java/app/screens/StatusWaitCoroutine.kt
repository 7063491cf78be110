/*
 * Shows a loading dialog while the speed ad loads, then dismisses it and shows that ad with a
 * StatusTask callback built for FlowerStatus.
 */
package app.screens

import app.ads.AdTypeKeys
import com.meldetra.pty.mivi.FlowerStatus
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun statusWaitCoroutine(status: FlowerStatus) {
    status.loadingDialog.show(status.supportFragmentManager, null)
    val waitSeconds = Ref.LongRef()
    waitSeconds.element = 20
    AdTypeKeys.FULL_SPEED_KEY.value.load(DelayLambda(waitSeconds, 0))

    var second = 0L

    // As in the other waits, the limit is reread from the shared ref each second.
    while (second < waitSeconds.element) {
        delay(1000)
        second++
    }
    // dismissAllowingStateLoss does not throw if the activity saved its state during the wait.
    status.loadingDialog.dismissAllowingStateLoss()
    AdTypeKeys.FULL_SPEED_KEY.value.showAd(status, StatusTask(0, status, FlowerStatus::class.java, "goTest", "goTest()V", 0, 1))
}

/** Lets Java launch [statusWaitCoroutine] as a coroutine block: `new StatusWaitCoroutine(status, null)`. */
class StatusWaitCoroutine(
    val status: FlowerStatus,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = statusWaitCoroutine(status)
}
