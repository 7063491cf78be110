/*
 * Waits for the connect or disconnect ad to load, then connects, announces an existing connection
 * again, or closes it. As in activityStartCoroutine, shouldDisconnectOnStop is true only during
 * the wait, and the loop rereads the shared limit each second.
 */
package app.screens

import app.ads.AdTypeKeys
import app.bootstrap.BootstrapTask
import app.service.VpnState
import core.AppHelper
import app.adrevenue.VpnStateManager
import com.meldetra.pty.mivi.MainActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun connectCoroutine(activity: MainActivity, connecting: Boolean) {
    activity.shouldDisconnectOnStop = true
    val waitSeconds = Ref.LongRef()
    waitSeconds.element = 20
    // Connect ad when connecting, disconnect ad otherwise.
    val ad =
        if (connecting) {
            AdTypeKeys.FULL_CONNECT_KEY.value
        } else {
            AdTypeKeys.FULL_DISCONNECT_KEY.value
        }
    ad.load(DelayLambda(waitSeconds, 2))

    var second = 0L

    while (second < waitSeconds.element) {
        delay(1000)
        second++
    }
    activity.shouldDisconnectOnStop = false
    // Not connecting always stops the connection, with no ad shown.
    if (connecting) {
        // If the VPN is already connected, the Connected state is pushed again and the ad is shown
        // before BootstrapTask runs. Otherwise the service is started and no ad is shown.
        if (VpnStateManager.isConnected(VpnStateManager.currentState)) {
            VpnStateManager.onStateChanged(VpnState.Connected)
            ad.showAd(activity, BootstrapTask(activity, 3))
        } else {
            AppHelper.startVpnService()
        }
    } else {
        AppHelper.sendCloseBroadcast()
    }
}

/** Lets Java launch [connectCoroutine] as a coroutine block: `new ConnectCoroutine(activity, connecting, null)`. */
class ConnectCoroutine(
    val activity: MainActivity,
    val connecting: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connectCoroutine(activity, connecting)
}
