package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Holds a lazily built main-thread dispatcher; creation runs once when the object is first
 * touched.
 */
object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    // Built once on first access; a failure while creating it leaves it null.
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    /**
     * Creates an asynchronous Handler for the given looper, falling back to a plain Handler
     * when the hidden async constructor is missing.
     */
    fun createMainHandler(looper: Looper): Handler {
        // Handler.createAsync is public from API 28, so reflection here only avoids a compile-time
        // dependency.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Below API 28 the three-argument constructor with async=true is hidden and may be
            // absent.
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    .newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                // Plain Handler is synchronous, so its messages obey sync barriers, unlike the
                // async paths above.
                Handler(looper)
            }
        }
    }
}
