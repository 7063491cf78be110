/*
 * Shows the connect or disconnect full-screen ad after a wait, then hands control to
 * RotateGoingLauncher. The activity's shouldDisconnectOnStop flag is true only during the wait and
 * is cleared before the ad is shown.
 */
package app.screens

import app.ads.AdTypeKeys
import com.meldetra.pty.mivi.MainActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun activityStartCoroutine(activity: MainActivity, connecting: Boolean) {
    activity.shouldDisconnectOnStop = true
    val waitSeconds = Ref.LongRef()
    waitSeconds.element = 20
    val ad =
        if (connecting) {
            AdTypeKeys.FULL_CONNECT_KEY.value
        } else {
            AdTypeKeys.FULL_DISCONNECT_KEY.value
        }
    ad.load(DelayLambda(waitSeconds, 1))

    var second = 0L

    // The limit is reread on every pass, so the load listener holding the same ref can change the
    // wait. With the default of 20, the loop ends after about 20 seconds.
    while (second < waitSeconds.element) {
        delay(1000)
        second++
    }
    activity.shouldDisconnectOnStop = false
    ad.showAd(activity, RotateGoingLauncher(activity, connecting))
}

/** Lets Java launch [activityStartCoroutine] as a coroutine block: `new ActivityStartCoroutine(activity, connecting, null)`. */
class ActivityStartCoroutine(
    val activity: MainActivity,
    val connecting: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activityStartCoroutine(activity, connecting)
}
