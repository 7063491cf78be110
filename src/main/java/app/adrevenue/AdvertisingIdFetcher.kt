package app.adrevenue

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import core.AppHelper

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

/**
 * Reads the device's advertising id from Google Play services; "" when it cannot be had. Runs off
 * the main thread (the caller switches to the IO dispatcher).
 */
class AdvertisingIdFetcher(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // Any exception from Play services and a null id both come back as "", so the caller never
        // sees a failure.
        return runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(AppHelper.getApp()).id ?: ""
        }.getOrDefault("")
    }
}
