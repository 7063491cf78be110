// Stands in for the Firebase Sessions settings provider (also passed through as Crashlytics' settings provider).
package settings

import kotlin.time.Duration

interface SettingsProvider {
    fun getSessionsEnabled(): Boolean?

    fun getSamplingRate(): Double?

    fun getSessionRestartTimeout(): Duration?
}
