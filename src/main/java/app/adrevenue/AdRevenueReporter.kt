/*
 * Reports each ad impression's paid value and builds the pieces of a backend report.
 * reportAdRevenue converts the micro-unit value, logs it to Firebase, Meta and Adjust, and keeps a
 * running total in Storage. It then launches RevenueReportSender on a background coroutine.
 * buildDeviceInfo and buildRequest produce the JSON body and the request builder, carrying the
 * same params string in the body's "codify" field and in a header. retryWithDelay and
 * scheduleRetry take turns: each pass waits 3 to 8 seconds, raises the count and runs
 * NetworkRetryCoroutine, until the count reaches 3.
 */
package app.adrevenue

import app.storage.Storage
import core.AppHelper

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.os.bundleOf

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

import java.math.BigDecimal
import java.net.URLEncoder
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

object AdRevenueReporter {
    @JvmField
    var lastSentMillis: Long = 0
    /**
     * The client is created by ReportClientFactory only on the first access to httpClient.value,
     * then reused.
     */
    val httpClient = lazy(ReportClientFactory)

    /**
     * Suspends while the advertising ID is fetched on Dispatchers.IO, so it must be called from a
     * coroutine.
     */
    suspend fun buildDeviceInfo(params: String): JsonObject {
        val rootObject = JsonObject()

        // Create the "viscous" object
        val viscousObject = JsonObject().apply {
            addProperty(
                "city",
                Build.VERSION.RELEASE
            )  // Returns the version string of the current Android operating system
            // The raw offset is in milliseconds and leaves out daylight saving, so it stays the
            // same all year for a given zone.
            addProperty("heptane", TimeZone.getDefault().rawOffset)
            addProperty("brimful", "1.0.11")
            addProperty(
                "lao",
                "lao"
            )
            addProperty(
                "sauterne",
                "com.example.adapp"
            )
            addProperty(
                "crate",
                "athwart"
            )
            addProperty(
                "bobby",
                Locale.getDefault().language + "_" + Locale.getDefault().country // Current locale
            )
            addProperty(
                "gallium",
                withContext(Dispatchers.IO + SupervisorJob(), AdvertisingIdFetcher(2, null))
            )
            addProperty("bug", System.currentTimeMillis()) // Current timestamp
        }
        // Add the nested "viscous" object to the root object
        rootObject.add("viscous", viscousObject)

        // Create the "cubic" object
        val cubicObject = JsonObject().apply {
            addProperty("codify", params)
            addProperty(
                "among",
                Locale.getDefault().country
            ) // Locale country

            // Android ID, cached in local storage after the first lookup
            var androidId = Storage.store.getString("adiddvcid") ?: ""
            // An empty cached value triggers a lookup in system settings, and the result is stored
            // so later calls skip the lookup.
            if (androidId.isEmpty()) {
                androidId = (Settings.System.getString(AppHelper.getApp().contentResolver, "android_id") as String?).toString()
                Storage.store.putString("adiddvcid", androidId)
            }
            addProperty(
                "kalmuk",
                androidId
            )

            addProperty("skiff", "skiff")
            addProperty("southern", Storage.getInstallReferrer())
            addProperty("smythe", "smythe" )
        }

        // Add the nested "cubic" object to the root object
        rootObject.add("cubic", cubicObject)

        return rootObject
    }


    /**
     * From API 33 the PackageInfoFlags overload is used, and older devices fall back to the
     * int-flag overload.
     */
    fun getPackageInfo(): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppHelper.getApp().packageManager.getPackageInfo(
                AppHelper.getApp().packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_CONFIGURATIONS.toLong())
            )
        } else {
            AppHelper.getApp().packageManager.getPackageInfo(
                AppHelper.getApp().packageName,
                PackageManager.GET_CONFIGURATIONS
            )
        }
    }


    fun buildRequest(params:String): Request.Builder {
        // Create the URL
        val reportUrl = (Storage.store.getString("report_url") ?: "https://api.backend.example/jerk/gyp/enoch").toHttpUrl()
        val urlBuilder = reportUrl.newBuilder()
        val country =Locale.getDefault().country
        urlBuilder.addQueryParameter("among", urlEncode(country))
        urlBuilder.addQueryParameter("smythe", urlEncode("smythe"))
        urlBuilder.addQueryParameter("brimful", urlEncode("1.0.11"))
        urlBuilder.addQueryParameter("braniff", urlEncode("braniff"))
        // The four query parameters are added in a fixed order. Only the country varies with the
        // device locale.
        val url: HttpUrl = urlBuilder.build()
        // Build the request
        val postAdRevenueRequest = Request.Builder()
        postAdRevenueRequest.url(url)
        postAdRevenueRequest.header("content-type", "application/json")
        postAdRevenueRequest.header("codify", params)
        // Only the URL and headers are set here; no body or method is added.
        return postAdRevenueRequest

    }

    /**
     * Maps the AdValue precision code to a readable label. For example, 3 becomes "PRECISE", and
     * any code outside 0 to 3 becomes "Invalid".
     */
    fun getPrecisionType(adValue: AdValue): String {
        return when (adValue.precisionType) {
            0 -> "UNKNOWN"
            1 -> "ESTIMATED"
            2 -> "PUBLISHER_PROVIDED"
            3 -> "PRECISE"
            else -> "Invalid"
        }
    }

    /**
     * Returns an empty string instead of throwing if encoding fails.
     */
    fun urlEncode(param:String): String {
        return kotlin.runCatching {
            // Using java.net.URLEncoder
             URLEncoder.encode(param, "UTF-8")
        }.getOrDefault("")
    }

    /**
     * Calls with retryCount 0, 1 and 2 each wait and retry, so at most three retries follow the
     * first attempt. At 3, onResult(false) is reported and no retry is made.
     */
    suspend fun retryWithDelay(retryCount: Int, topic: String, adsId: String, onResult: (Boolean) -> Unit) {
        val maxRetryCount = 3  // Maximum number of retries

        if (retryCount >= maxRetryCount) {
            onResult(false)

        } else {
            // Wait a random 3 to 8 seconds before retrying
            val delayTime = (3000L..8000L).random()
            // The random delay spreads out retries, and since delay suspends, no thread is blocked
            // while waiting.
            delay(delayTime)
            scheduleRetry(retryCount + 1, topic, adsId, onResult)

        }
    }

    /**
     * Suspends until NetworkRetryCoroutine finishes on the IO dispatcher.
     */
    suspend fun scheduleRetry(
        retryCount:Int,
        topic:String,
        adsId:String,
        onResult: (Boolean) -> Unit
    ) {
        withContext(Dispatchers.IO + SupervisorJob(), NetworkRetryCoroutine(
            retryCount,
            topic,
            adsId,
            null,
            onResult
        ))
    }

    /**
     * Every analytics step runs inside runCatching, so any exception (for example
     * Currency.getInstance rejecting the code) silently skips the remaining steps. The
     * RevenueReportSender launch sits outside that block and still runs.
     */
    fun reportAdRevenue(adValue: AdValue, adNetwork:String, adsId:String, unitId:String, adTag:String, gAdUnit:String){
        runCatching {
            val micro = adValue.valueMicros.toDouble()  // amount of the ad value paid in micro units

            // Converts micros to whole currency units, for example 1500 micros becomes 0.0015.
            val priceInDollars = micro / 1000000
            val currencyCode = adValue.currencyCode

            val params = Bundle()
            params.putDouble("value", priceInDollars)
            params.putString("currency", currencyCode)
            params.putString("precisionType", getPrecisionType(adValue))

            Firebase.analytics.logEvent("Ad_Impression_Revenue", params)

            // log micro revenue of each impression
            val currentGeneratedRevenue =
                Storage.accumulatedAdRevenue + priceInDollars.toFloat()


            // The running total is kept as a Float between impressions. For example, 0.008 stored
            // plus 0.0015 gives 0.0095, which is saved. A later 0.0015 brings it to about 0.011,
            // which is logged, and the total resets to 0.
            if (currentGeneratedRevenue >= 0.01) {
                // Cumulative revenue has reached 0.01, log to Total_Ads_Revenue_001 event
                val totalParams = Bundle()
                totalParams.putDouble("value", currentGeneratedRevenue.toDouble())
                totalParams.putString("currency", currencyCode)
                Firebase.analytics.logEvent("Total_Ads_Revenue_001", totalParams)

                // Reset accumulator
                Storage.accumulatedAdRevenue = 0f
            } else {
                // Save updated revenue
                Storage.accumulatedAdRevenue = currentGeneratedRevenue
            }

            // for Meta purchase value
            val amountInMicro: Double = micro
            val microToUnits = amountInMicro / 1000000

            // The purchase is logged to Meta only when that SDK is already initialized; otherwise
            // this step is skipped.
            if (FacebookSdk.isInitialized()) {
                val facebookAppEventsLogger: AppEventsLogger =
                    AppEventsLogger.newLogger(AppHelper.getApp())
                val amount: BigDecimal = microToUnits.toBigDecimal()
                val currency = Currency.getInstance(currencyCode)
                val params = bundleOf(
                    Pair("precisionType", getPrecisionType(adValue)))

                facebookAppEventsLogger.logPurchase(
                    amount, currency,
                    params
                )

            }

            // Adjust receives the same unit amount and currency, tagged with the caller's ad
            // network name.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(microToUnits, currencyCode)
            adjustAdRevenue.setAdRevenueNetwork(adNetwork)
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        // A new scope is created on every call and is not tied to any lifecycle, so the send
        // continues even after the caller is gone.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(
            block = RevenueReportSender(adValue, adsId, unitId, adTag, gAdUnit, null)
        )
    }

}
