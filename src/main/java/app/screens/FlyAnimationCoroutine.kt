package app.screens

import app.ads.ScreenQueues
import app.binding.PinkSkyBinding
import app.state.Flags
import com.meldetra.pty.mivi.PinkSky
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun flyAnimationCoroutine(sky: PinkSky) {
    Flags.splashStarted = true
    val stepDelay = Ref.LongRef()
    // Per-step delay in ms; 100 steps at 200 ms is about 20 s unless the listener changes it.
    stepDelay.element = 200

    ScreenQueues.skyAd.value.load(DelayLambda(stepDelay, 3))

    var step = 0
    val screen = sky
    // Post-increment makes progress run 1..100.
    while (step++ < 100) {

        (screen.binding() as PinkSkyBinding).progressBar.setProgress(step)

        delay(stepDelay.element)

    }
    ScreenQueues.skyAd.value.show(screen, sky::fly)
}
