/*
 * Packs eight unrelated small actions into one no-argument function object, so a caller can pass a
 * screen, ad or helper plus one payload as a plain callback. The kind number picks the branch in
 * invoke. Each branch casts arg1 and arg2 to the types it needs, so a mismatch between kind and
 * arguments throws a ClassCastException only when the task runs. Most branches return Unit, but
 * kind 6 returns a built RemoteViews and the fallback returns a File.
 */
package app.screens

import android.content.DialogInterface
import android.os.RemoteException
import app.ads.InterstitialAdLoader
import app.ads.RewardedAdLoader
import app.holder.PaidEventHandler
import app.service.ServiceNotification
import app.service.ProcessStream
import app.service.ProcessReader
import core.AppHelper
import app.vpn.RotateAction
import com.meldetra.pty.mivi.FlowerStatus
import com.meldetra.pty.mivi.R
import com.meldetra.pty.mivi.RotateGoing
import com.google.android.gms.ads.internal.client.PaidEventListenerWrapper
import com.google.android.gms.ads.internal.util.client.AdsLog
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.InterstitialAdImpl
import com.google.android.gms.internal.ads.RewardedInterstitialAdImpl
import datastore.PreferenceStoreDelegate
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.jvm.internal.Ref

class ActionTask(
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
        0 -> {
            val target = arg1 as MessageDialogFragment
            val dialog = arg2 as DialogInterface
            MessageDialogFragment.dismissSuper(target, dialog)
            return Unit
        }

        1 -> {
            val target = arg1 as RotateGoing
            val status = arg2 as RotateAction
            // The activity starts before finish runs, via also. The status screen gets the
            // action's enum name under the "stts" extra, so RotateAction.SPEED arrives as the
            // string SPEED.
            return target.startActivity(
                android.content.Intent(target, FlowerStatus::class.java)
                    .putExtra("stts", status.name),
            ).also { target.finish() }
        }

        2 -> {
            val target = arg1 as InterstitialAd
            val action = arg2 as InterstitialAdLoader
            val actionReleaseResource = PaidEventHandler(target, 6, action)
            // A null inner client skips the call without error. A RemoteException from the remote
            // ad side is only logged, so the task still returns normally.
            try {
                (target as InterstitialAdImpl).c?.setOnPaidEventListener(PaidEventListenerWrapper(actionReleaseResource))
            } catch (e: RemoteException) {
                AdsLog.i("#007 Could not call remote method.", e)
            }
            return Unit
        }

        3 -> {
            val target = arg1 as RewardedInterstitialAdImpl
            val callback = arg2 as RewardedAdLoader
            val fullScreenContentCallback = PaidEventHandler(target, 8, callback)
            try {
                target.a?.setRewardedOnPaidEventListener(PaidEventListenerWrapper(fullScreenContentCallback))
            } catch (e: RemoteException) {
                AdsLog.i("#007 Could not call remote method.", e)
            }
            return Unit
        }

        4 -> {
            val callback = arg1 as (Boolean) -> Unit
            // The flag is read when the task runs, not when it was built, so the callback sees any
            // later change to the shared ref.
            val value = (arg2 as Ref.BooleanRef).element
            callback.invoke(value)
            return Unit
        }

        5 -> {
            val target = arg1 as ProcessReader
            // Throws if no process has been set on the reader.
            val process = target.process ?: throw UninitializedPropertyAccessException("process")
            ProcessReader.readStream(target, process.inputStream, ProcessStream.STANDARD)
            val channel = arg2 as SendChannel<Int>
            // waitFor runs only after readStream returns. runBlocking holds the calling thread
            // until the process exits and the channel accepts its exit code.
            runBlocking { channel.send(process.waitFor()) }
            return Unit
        }

        6 -> {
            val holder = arg1 as ServiceNotification
            val context = holder.host as android.content.Context
            return android.widget.RemoteViews(context.packageName, R.layout.notification_status).also {
                it.setImageViewResource(
                    R.id.imgStatus,
                    AppHelper.getProfileIconId(arg2 as String),
                )
                it.setTextViewText(R.id.txtStatus, arg2)
            }
        }

        else -> {
            // Every kind outside 0 to 6, negative ones included, ends up here.
            val context = arg1 as android.content.Context
            val holder = arg2 as PreferenceStoreDelegate
            // The DataStore file is "datastore/" + name + ".preferences_pb", under the app files dir.
            return File(context.applicationContext.filesDir, "datastore/" + "${holder.name}.preferences_pb")
        }
    }
    }
}
