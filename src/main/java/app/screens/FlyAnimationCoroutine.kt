/*
 * Fills the splash progress bar while the load ad loads, then shows that ad with a StatusTask
 * callback built for PinkSky. AppState.splashActive is set to true before anything else.
 */
package app.screens

import app.ads.AdTypeKeys
import appstate.AppState
import com.meldetra.pty.mivi.PinkSky
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun flyAnimationCoroutine(sky: PinkSky) {
    AppState.splashActive = true
    val stepDelay = Ref.LongRef()
    stepDelay.element = 200

    AdTypeKeys.FULL_LOAD_KEY.value.load(DelayLambda(stepDelay, 3))

    var step = 0
    // step is compared before it is incremented, so the bar receives 1 through 100 over 100
    // passes. At the default 200 ms per step this takes about 20 seconds, and the shared ref lets
    // the listener change the pace.
    while (step++ < 100) {

        sky.binding.progressBar.setProgress(step)

        delay(stepDelay.element)

    }
    AdTypeKeys.FULL_LOAD_KEY.value.showAd(sky, StatusTask(0, sky, PinkSky::class.java, "fly", "fly()V", 0, 3))
}

/** Lets Java launch [flyAnimationCoroutine] as a coroutine block: `new FlyAnimationCoroutine(sky, null)`. */
class FlyAnimationCoroutine(
    val sky: PinkSky,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flyAnimationCoroutine(sky)
}
