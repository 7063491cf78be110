/*
 * Shows a result screen whose layout depends on the "stts" intent extra: a speed-test view when it
 * equals "SPEED", otherwise a connect/finish view whose ad offers and points dialogs appear only
 * while VpnStateManager reports a connection. handleIntent runs from setupViews and again from
 * onNewIntent, so each intent resets visibility, text, image and background and swaps the LiveData
 * observer this activity holds. Clicks and observer callbacks are all sent to StatusAction objects
 * built with this activity and a number. Ads are loaded on every start, shown on back and released
 * on destroy.
 */
package com.meldetra.pty.mivi

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.ads.AdTypeKeys
import app.ui.base.BaseActivity
import com.meldetra.pty.mivi.databinding.LFSBinding
import app.bootstrap.BootstrapTask
import app.storage.Storage
import views.ViewExtensions
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.screens.AdLoadCoroutine
import app.screens.CallbackObserver
import app.screens.MessageDialogFragment
import app.screens.StatusAction
import app.screens.StatusTask
import speedtest.ProbeBlock
import speedtest.ProbeState
import speedtest.SpeedProbe
import app.adrevenue.VpnStateManager

class FlowerStatus : BaseActivity<LFSBinding>() {

    /**
     * Any value other than "SPEED" takes the connect branch; a missing extra becomes "CONNECT".
     */
    var status: String = "CONNECT"

    /**
     * A value of none (0) or below means no points were granted, which leads to the speed-check
     * dialog instead of the points message.
     */
    var reward: Int = none

    companion object {
        const val none = 0
    }

    override fun getBindingInflater(): (LayoutInflater) -> LFSBinding = LFSBinding::inflate

    override fun setupViews() {
        ViewExtensions.setOnClick(binding.imgClose, StatusAction(this, 4))
        ViewExtensions.setOnClick(binding.clAd10, StatusAction(this, 5))
        ViewExtensions.setOnClick(binding.clAd15, StatusAction(this, 6))
        ViewExtensions.setOnClick(binding.txtAction, StatusAction(this, 7))
        handleIntent(intent)
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun handleIntent(intent: Intent?) {
        // A null intent or absent extras fall back to the defaults, giving the connect layout with
        // no reward.
        status = intent?.getStringExtra("stts") ?: "CONNECT"
        reward = intent?.getIntExtra("rwd", none) ?: none

        val isSpeed = status == "SPEED"
        // Forced false on the speed screen, e.g. status "SPEED" with the VPN up gives isSpeed true
        // and isConnected false, so llAd is hidden and the action reads finish.
        val isConnected =
            !isSpeed && VpnStateManager.isConnected(VpnStateManager.currentState)

        binding.clSpeed.visibility = if (isSpeed) View.VISIBLE else View.GONE

        binding.llAd.visibility = if (isConnected) View.VISIBLE else View.GONE

        binding.txtTime.visibility = if (isSpeed) View.GONE else View.VISIBLE
        binding.txtStatus.visibility = if (isSpeed) View.GONE else View.VISIBLE

        binding.txtAction.setText(
            if (isConnected) R.string.get_points_option else R.string.finish
        )

        binding.imgStatus.setImageResource(
            if (isSpeed || isConnected) R.drawable.image_rocket_ready
            else R.drawable.image_rocket
        )

        val color = if (isSpeed || isConnected)
            getColor(R.color.dark) else getColor(R.color.completed_top)

        binding.root.setBackgroundColor(color)

        if (isSpeed) {
            val probe = SpeedProbe()
            probe.job?.cancel()
            probe.job = null
            probe.state.value = ProbeState.Loading
            val url = URL("https://cp.cloudflare.com")
            // Route through the local SOCKS proxy unless running in VPN mode
            val connection: URLConnection = if (Storage.getServiceMode() != "vpn") {
                // The proxy is on loopback at the stored "portProxy", or 1080 when nothing is
                // stored.
                val port = Storage.store.getInt("portProxy", 1080)
                url.openConnection(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", port)))
            } else {
                url.openConnection()
            }
            val httpConnection = connection as HttpURLConnection
            // Closing the connection, not following redirects and skipping caches make the probe
            // time this single request rather than a reused socket, a cache hit or a redirect
            // target.
            httpConnection.setRequestProperty("Connection", "close")
            httpConnection.instanceFollowRedirects = false
            httpConnection.useCaches = false
            // The job runs in GlobalScope on the main dispatcher, so it is kept on the probe
            // rather than bound to this activity's lifecycle.
            probe.job = GlobalScope.launch(
                Dispatchers.Main.immediate,
                block = ProbeBlock(probe, httpConnection, null)
            )
            // A new intent replaces this screen's observer instead of adding another.
            VpnStateManager.statsLiveData.removeObservers(this@FlowerStatus)
            VpnStateManager.statsLiveData.observe(
                this@FlowerStatus,
                CallbackObserver(0, StatusAction(this@FlowerStatus, 0))
            )
        } else {
            if (VpnStateManager.isConnected(VpnStateManager.currentState)) {
                // A positive reward only shows the points message; otherwise the full-speed ad is
                // preloaded and the dialog gets a StatusTask that names this class's testSpeed
                // method.
                if (reward > none) {
                    val msg = getString(R.string.add_points, reward)
                    MessageDialogFragment(msg, null).show(supportFragmentManager, null)
                } else {
                    AdTypeKeys.FULL_SPEED_KEY.value.load(null)
                    val msgChecking = getString(R.string.check_speed_add_points)
                    val dialog =
                        MessageDialogFragment(
                            msgChecking,
                            StatusTask(0, this, FlowerStatus::class.java, "testSpeed", "testSpeed()V", 0, 0)
                        )
                    dialog.show(supportFragmentManager, null)
                }
            }
            // Mirrors the speed branch's replace-then-observe step, here on stateLiveData.
            VpnStateManager.stateLiveData.removeObservers(this@FlowerStatus)
            VpnStateManager.stateLiveData.observe(
                this@FlowerStatus,
                CallbackObserver(0, StatusAction(this@FlowerStatus, 3))
            )
        }
    }


    override fun handleBack() {
        // Back navigation goes through the full-screen back ad, with a BootstrapTask passed to
        // showAd.
        AdTypeKeys.FULL_BACK_KEY.value.showAd(this, BootstrapTask(this, 2))
    }

    override fun onDestroy() {
        // The native result ad is released before the base class tears the activity down.
        AdTypeKeys.NATIVE_RESULT_KEY.value.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        runWithLifecycle(AdLoadCoroutine(this, null))
    }
}
