package app.adrevenue

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

/**
 * Sends the owed report with no ad value (the device JSON only), the same request as a revenue
 * report.
 */
class EmptyPayloadSender(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a 2xx answer moves lastSentMillis. A failed send leaves it as it was and is not
        // retried here.
        if (postReport(REVENUE_TOPIC, AdRevenueReporter.buildDeviceInfo(REVENUE_TOPIC))) {
            AdRevenueReporter.lastSentMillis = System.currentTimeMillis()
        }
    }
}
