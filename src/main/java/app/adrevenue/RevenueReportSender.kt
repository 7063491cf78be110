package app.adrevenue

import appstate.AppState

import com.google.android.gms.ads.AdValue
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import kotlin.coroutines.Continuation

/** Topic ("codify") of the revenue report. */
const val REVENUE_TOPIC = "ad_revenue"

/**
 * POSTs one report body to the backend; true on a 2xx answer, false on any other answer or error.
 */
fun postReport(topic: String, body: JsonObject): Boolean {
    return runCatching {
        val request = AdRevenueReporter.buildRequest(topic)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response. Any exception, a timeout included, becomes false through
        // getOrDefault.
        AdRevenueReporter.httpClient.value.newCall(request).execute().use { it.isSuccessful }
    }.getOrDefault(false)
}

/**
 * Sends the revenue report of one paid event: the device JSON plus the ad value and the ad's ids.
 * A failed send is retried (AdRevenueReporter.retryWithDelay); when every retry fails the report is
 * owed (AppState.pendingReport) and sent again on the next return to the main screen.
 */
class RevenueReportSender(
    private val adValue: AdValue,
    private val adsId: String,
    private val unitId: String,
    private val adTag: String,
    private val gAdUnit: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = AdRevenueReporter.buildDeviceInfo(REVENUE_TOPIC)
        body.add("revenue", JsonObject().apply {
            addProperty("valueMicros", adValue.valueMicros)
            addProperty("currency", adValue.currencyCode)
            addProperty("precision", AdRevenueReporter.getPrecisionType(adValue))
            addProperty("adsId", adsId)
            addProperty("unitId", unitId)
            addProperty("adTag", adTag)
            addProperty("gAdUnit", gAdUnit)
        })
        if (postReport(REVENUE_TOPIC, body)) {
            // A first-try success needs no retry and leaves pendingReport untouched.
            AdRevenueReporter.lastSentMillis = System.currentTimeMillis()
            return
        }
        // The retry chain answers once: true from the retry that is delivered, false once the
        // retries are used up.
        var delivered: Boolean? = null
        // Retries resend only the device JSON with adsId, not the revenue object built above.
        AdRevenueReporter.retryWithDelay(0, REVENUE_TOPIC, adsId) { ok ->
            if (delivered == null) {
                delivered = ok
            }
        }
        // Null (no answer yet) counts as not delivered, so the report is marked owed.
        if (delivered != true) {
            AppState.pendingReport = true
        }
    }
}
