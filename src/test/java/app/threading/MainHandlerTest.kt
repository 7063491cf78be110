/*
 * Checks that MainHandler.createMainHandler returns a Handler bound to the given looper whose
 * messages are sent as asynchronous.
 */
package app.threading

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainHandlerTest {
    @Test
    fun buildsAnAsyncHandlerOnTheLooper() {
        val handler = MainHandler.createMainHandler(Looper.getMainLooper())
        val message = Message.obtain(handler) {}
        handler.sendMessage(message)
        // isAsynchronous is read after sendMessage because an asynchronous handler sets that flag
        // on a message when it enqueues it.
        assertTrue(handler.looper === Looper.getMainLooper() && message.isAsynchronous)
    }
}
