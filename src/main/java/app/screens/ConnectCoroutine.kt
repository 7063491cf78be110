package app.screens

import app.ads.ScreenQueues
import app.bootstrap.BootstrapTask
import app.service.VpnState
import app.util.WidgetHelper
import app.adrevenue.VpnStateManager
import com.meldetra.pty.mivi.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun connectCoroutine(activity: MainActivity, z: Boolean) {
    activity.shouldDisconnectOnStop = true
    val waitSeconds = Ref.LongRef()
    waitSeconds.element = 20
    // Main ad when z is true, connect ad otherwise.
    val ad =
        if (z) {
            ScreenQueues.mainAd.value
        } else {
            ScreenQueues.connectAd.value
        }
    ad.load(DelayLambda(waitSeconds, 2))

    var second = 0L

    while (second < waitSeconds.element) {
        delay(1000)
        second++
    }
    activity.shouldDisconnectOnStop = false
    // z false always stops the connection, with no ad shown.
    if (z) {
        // Only an already-connected state shows the ad; otherwise a connection is started instead.
        if (VpnStateManager.isConnected(VpnStateManager.currentState)) {
            VpnStateManager.onStateChanged(VpnState.Connected)
            ad.show(activity, BootstrapTask(activity, 3))
        } else {
            WidgetHelper.startConnection()
        }
    } else {
        WidgetHelper.stopConnection()
    }
}
