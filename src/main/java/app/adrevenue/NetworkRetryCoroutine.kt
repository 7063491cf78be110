package app.adrevenue

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

/**
 * One retry of a failed report: sends the device JSON for the topic with the ad's id again; a 2xx
 * answer reports true, otherwise the next retry is scheduled (or false once they are used up).
 */
class NetworkRetryCoroutine(
    private val retryCount: Int,
    private val topic: String,
    private val adsId: String,
    completion: Continuation<*>?,
    private val callback: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = AdRevenueReporter.buildDeviceInfo(topic)
        // The body is rebuilt on each retry. Here adsId sits at the top level of the body, with no
        // revenue object.
        body.addProperty("adsId", adsId)
        if (postReport(topic, body)) {
            AdRevenueReporter.lastSentMillis = System.currentTimeMillis()
            callback(true)
        } else {
            // retryCount is passed on unchanged; retryWithDelay decides whether another attempt
            // remains, or answers false.
            AdRevenueReporter.retryWithDelay(retryCount, topic, adsId, callback)
        }
    }
}
