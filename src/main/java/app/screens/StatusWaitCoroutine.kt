package app.screens

import app.ads.ScreenQueues
import com.meldetra.pty.mivi.FlowerStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun statusWaitCoroutine(status: FlowerStatus) {
    status.loadingDialog().show(status.supportFragmentManager, null)
    // Held in a Ref so the load listener can shorten or extend the wait while the loop runs.
    val waitSeconds = Ref.LongRef()
    waitSeconds.element = 20
    ScreenQueues.statusAd.value.load(DelayLambda(waitSeconds, 0))

    var second = 0L

    // Re-reads the bound each second; lowering it below second ends the wait early.
    while (second < waitSeconds.element) {
        delay(1000)
        second++
    }
    status.loadingDialog().R(true, false)
    ScreenQueues.statusAd.value.show(status, status::goTest)
}
