/*
 * Shows the going screen's native ad and loads its full-screen connection ad, waits up to a shared
 * limit, then acts on going.mode. Both AdListener objects and the wait loop share adLoaded. The
 * connection listener and the loop share waitSeconds. connectPending is true only while the loop
 * runs.
 */
package app.screens

import android.view.View
import app.ads.AdTypeKeys
import app.bootstrap.BootstrapTask
import app.callbacks.AdListener
import app.service.VpnState
import core.AppHelper
import app.vpn.RotateAction
import app.adrevenue.VpnStateManager
import com.meldetra.pty.mivi.RotateGoing
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun goingAdWaitCoroutine(going: RotateGoing) {
    val waitSeconds = Ref.IntRef()
    waitSeconds.element = 20
    val adLoaded = Ref.BooleanRef()
    val flAd = going.binding.flAd
    // INVISIBLE keeps the ad frame's layout space when the native ad is skipped.
    flAd.visibility = if (AdTypeKeys.NATIVE_GOING_KEY.value.shouldSkipLoad()) View.INVISIBLE else View.VISIBLE
    AdTypeKeys.NATIVE_GOING_KEY.value.load(AdListener(going, 3, adLoaded))
    going.connection.load(AdListener(waitSeconds, 4, adLoaded))
    going.connectPending = true

    var second = 0

    // Once adLoaded is true and the limit is 8, the limit drops to 4. For example, if that happens
    // at second 5, the loop exits at once because 5 is not below 4.
    while (second < waitSeconds.element) {
        delay(1000)
        second++
        if (adLoaded.element && waitSeconds.element == 8) waitSeconds.element = 4
    }
    going.connectPending = false
    // Only STOP_ONE and SPEED show the connection ad. STOP_TWO and every other mode act at once.
    when (going.mode) {
        "STOP_ONE" -> {
            going.connection.showAd(going, BootstrapTask(going, 5))
        }

        "STOP_TWO" -> {
            AppHelper.sendCloseBroadcast()
        }

        "SPEED" -> {
            going.connection.showAd(going, ActionTask(going, 1, RotateAction.SPEED))
        }

        else -> {
            if (VpnStateManager.isConnected(VpnStateManager.currentState)) {
                VpnStateManager.onStateChanged(VpnState.Connected)
            } else {
                AppHelper.startVpnService()
            }
        }
    }
}

/** Lets Java launch [goingAdWaitCoroutine] as a coroutine block: `new GoingAdWaitCoroutine(going, null)`. */
class GoingAdWaitCoroutine(
    val going: RotateGoing,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = goingAdWaitCoroutine(going)
}
