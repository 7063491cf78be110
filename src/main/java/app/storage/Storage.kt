package app.storage

import android.content.res.Resources
import app.kv.KeyValueStore
import com.meldetra.pty.mivi.R
import core.AppHelper

/**
 * The app settings: one key-value store on the device and typed accessors over it.
 */
object Storage {
    /**
     * These key strings are what sits on the device; renaming one loses its saved value.
     */
    const val KEY_LOCATION = "selected_location"
    const val KEY_AUTO_STOP = "auto_stop"
    const val KEY_AUTO_STOP_COUNT = "auto_stop_count"
    const val KEY_SERVICE_MODE = "serviceMode"
    const val KEY_START_TIME = "timer_start"
    const val KEY_TOTAL_TIME = "timeoftotal"
    const val KEY_INSTALL_REFERRER = "stored_info"
    const val KEY_AD_REVENUE = "acc_ad_rev"

    @JvmField
    val store = KeyValueStore("app_kv")

    /** The chosen location name; before any choice, the first entry of the locations array. */
    @JvmStatic
    fun getSelectedLocation(): String = store.getString(KEY_LOCATION) ?: firstLocation()

    @JvmStatic
    fun setSelectedLocation(name: String) = store.putString(KEY_LOCATION, name)

    private fun firstLocation(): String =
        try {
            // An empty array or a missing resource gives an empty name instead of an exception.
            AppHelper.getApp().resources.getStringArray(R.array.locations).firstOrNull() ?: ""
        } catch (e: Resources.NotFoundException) {
            ""
        }

    /** Whether the VPN may be stopped a while after the app goes to the background. */
    @JvmStatic
    fun isAutoStopEnabled(): Boolean = store.getBoolean(KEY_AUTO_STOP, true)

    /** "vpn" or "proxy". */
    @JvmStatic
    fun getServiceMode(): String = store.getString(KEY_SERVICE_MODE) ?: "vpn"

    /** SystemClock.elapsedRealtime() when the current connection came up; 0 when none. */
    @JvmStatic
    fun getStartTime(): Long = store.getLong(KEY_START_TIME, 0L)

    /**
     * elapsedRealtime restarts at boot, so a value stored before a reboot no longer matches the
     * clock.
     */
    @JvmStatic
    fun setStartTime(elapsedRealtime: Long) = store.putLong(KEY_START_TIME, elapsedRealtime)

    /** The time budget in ms that rewards add to. */
    @JvmStatic
    fun baseTime(): Long = store.getLong(KEY_TOTAL_TIME, 0L)

    /** The install referrer kept for the reports; "" until one is known. */
    @JvmStatic
    fun getInstallReferrer(): String = store.getString(KEY_INSTALL_REFERRER) ?: ""

    @JvmStatic
    fun setInstallReferrer(referrer: String) = store.putString(KEY_INSTALL_REFERRER, referrer)

    /** Ad revenue (in currency units) not yet reported as an aggregate event. */
    @JvmStatic
    var accumulatedAdRevenue: Float
        get() = store.getFloat(KEY_AD_REVENUE, 0f)
        set(value) = store.putFloat(KEY_AD_REVENUE, value)
}
