package app.screens

import app.ads.ScreenQueues
import com.meldetra.pty.mivi.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun activityStartCoroutine(activity: MainActivity, z: Boolean) {
    // Set for the whole ad wait so stopping the activity meanwhile disconnects; cleared before
    // showing.
    activity.shouldDisconnectOnStop = true
    val waitSeconds = Ref.LongRef()
    waitSeconds.element = 20
    val ad =
        if (z) {
            ScreenQueues.mainAd.value
        } else {
            ScreenQueues.startAd.value
        }
    ad.load(DelayLambda(waitSeconds, 1))

    var second = 0L

    // Up to 20 one-second ticks unless the listener changes waitSeconds.
    while (second < waitSeconds.element) {
        delay(1000)
        second++
    }
    activity.shouldDisconnectOnStop = false
    ad.show(activity, ActivityStartAction(activity, z))
}
