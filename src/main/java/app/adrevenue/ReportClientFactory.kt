package app.adrevenue

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP client for the revenue reports (default TLS, bounded timeouts); AdRevenueReporter
 * builds it once, on first use.
 */
object ReportClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Connect, read and write each give up after 15 seconds, so a stalled report fails rather
        // than hangs.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
