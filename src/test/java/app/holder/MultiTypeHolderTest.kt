/*
 * Tests one holder class that takes a different role depending on what it is built around: a store
 * of migrations grouped by start version, an object factory, a window-insets listener, a
 * JavaScript message listener, a task completion listener or a flow. Each test builds a holder
 * around one payload and checks it through the interface that payload implies. The tests share no
 * holder. The message test also writes to the global feature flag set and the session registry it
 * creates.
 */
package app.holder

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.internal.ads.JavaScriptSessionService
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.InvocationHandler
import java.util.TreeMap
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import omsessions.SessionRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import webview.FeatureFlags

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiTypeHolderTest {
    /**
     * The default of 5 tells a real constructor call (x is 5) apart from an allocation that skips
     * constructors (x stays 0).
     */
    class Made(val x: Int = 5)
    /**
     * Construction always throws, so the factory's handling of a failing constructor can be
     * observed.
     */
    class Fails { init { throw IllegalStateException("no") } }

    /**
     * The body is empty: the holder reads only the start and end versions.
     */
    private fun migration(from: Int, to: Int) = object : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {}
    }

    /**
     * Answers every method by name from the given pairs, and null for unlisted names.
     * getOrCreatePeer runs its Callable argument, so the peer it asks for is made on the spot.
     */
    private fun proxy(vararg answers: Pair<String, Any?>) = InvocationHandler { _, m, args ->
        if (m.name == "getOrCreatePeer") (args[0] as Callable<*>).call() else mapOf(*answers)[m.name]
    }

    @Test
    fun migrationsGroupByStartAndTheLastOfAPairWins() {
        val holder = MultiTypeHolder(2)
        val replaced = migration(1, 2)
        val kept = migration(1, 2)
        // Trace: (1,2), (1,3), (2,3) and another (1,2) give start 1 the end versions 2 and 3 in
        // sorted order, with the later (1,2) replacing the earlier one, and give start 2 only the
        // end version 3.
        holder.addMigrations(replaced, migration(1, 3), migration(2, 3), kept)
        val byStart = holder.payload as Map<*, *>
        assertEquals(listOf(2, 3), (byStart[1] as TreeMap<*, *>).keys.toList())
        assertSame(kept, (byStart[1] as TreeMap<*, *>)[2])
        assertEquals(listOf(3), (byStart[2] as TreeMap<*, *>).keys.toList())
    }

    @Test
    fun instancesAreAllocatedOrConstructed() {
        // Built from a Class with selector 12, x comes back 0, so the instance was allocated
        // without its constructor running. Built from a Constructor, x is 5.
        assertEquals(0, (MultiTypeHolder(Made::class.java, 12).construct() as Made).x)
        assertEquals(5, (MultiTypeHolder(Made::class.java.getConstructor(), 0).construct() as Made).x)
        // The exception thrown in the init block arrives as the cause of a RuntimeException.
        val e = assertThrows(RuntimeException::class.java) { MultiTypeHolder(Fails::class.java.getConstructor(), 0).construct() }
        assertEquals("no", e.cause!!.message)
    }

    @Test
    fun insetsAreKeptAndHandedToBehaviors() {
        val ctx = RuntimeEnvironment.getApplication()
        val layout = CoordinatorLayout(ctx)
        // The child fits system windows and its behavior consumes insets, so the consumed result
        // must come from the behavior.
        val child = View(ctx).apply { fitsSystemWindows = true }
        layout.addView(child, CoordinatorLayout.LayoutParams(1, 1).apply {
            behavior = object : CoordinatorLayout.Behavior<View>() {
                override fun onApplyWindowInsets(p: CoordinatorLayout, c: View, i: WindowInsetsCompat) = WindowInsetsCompat.CONSUMED
            }
        })
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        val listener = MultiTypeHolder(layout, 0)
        // On the first call the insets are stored on the layout, drawing is enabled, and the
        // behavior's CONSUMED result is returned.
        assertSame(WindowInsetsCompat.CONSUMED, listener.onApplyWindowInsets(layout, insets))
        assertSame(insets, layout.lastWindowInsets)
        assertFalse(layout.willNotDraw())
        // Given the same insets again, the listener hands them back unchanged rather than the
        // behavior's CONSUMED.
        assertSame(insets, listener.onApplyWindowInsets(layout, insets))
    }

    @Test
    fun jsMessagesStartAndFinishAdSessions() {
        val registry = SessionRegistry()
        val service = MultiTypeHolder(JavaScriptSessionService(registry), 0)
        val view = WebView(RuntimeEnvironment.getApplication())
        // Each message has no ports and carries JSON with a method name and the session id s1.
        fun post(method: String) = service.onPostMessage(view, proxy("getPorts" to arrayOf<InvocationHandler>(),
            "getData" to "{\"method\":\"$method\",\"data\":{\"adSessionId\":\"s1\"}}"), Uri.EMPTY, true, proxy())
        post("startSession")
        val session = registry.sessions["s1"]!!
        // A method other than startSession or finishSession leaves the started session untouched.
        post("other")
        assertTrue(session.started && !session.finished)
        post("finishSession")
        assertTrue(session.finished && registry.sessions.isEmpty())
        // With the array-buffer feature on, a payload of type 1 that carries a byte array is
        // refused with IllegalStateException. The flag is cleared afterwards because the set is
        // global.
        FeatureFlags.providerFeatures.add("WEB_MESSAGE_ARRAY_BUFFER")
        val buffer = proxy("getPorts" to arrayOf<InvocationHandler>(), "getMessagePayload" to proxy("getType" to 1, "getAsArrayBuffer" to ByteArray(1)))
        assertThrows(IllegalStateException::class.java) { service.onPostMessage(view, buffer, Uri.EMPTY, true, proxy()) }
        FeatureFlags.providerFeatures.clear()
    }

    @Test
    fun tasksResumeTheirContinuation() = runBlocking {
        suspend fun await(task: Task<*>) = suspendCancellableCoroutine<Any?> {
            // The holder built around the continuation is the completion listener. Runnable::run
            // calls it on the completing thread.
            @Suppress("UNCHECKED_CAST") (task as Task<Any?>).addOnCompleteListener(Runnable::run, MultiTypeHolder(it, 0))
        }
        assertEquals("v", await(Tasks.forResult("v")))
        assertEquals("bad", runCatching { await(Tasks.forException<Any>(Exception("bad"))) }.exceptionOrNull()!!.message)
        // A result resumes the continuation with the value. An exception is rethrown with its
        // message, and a cancelled task surfaces as a CancellationException.
        assertTrue(runCatching { await(Tasks.forCanceled<Any>()) }.exceptionOrNull() is CancellationException)
        val block: suspend FlowCollector<Any?>.() -> Unit = { emit(1); emit(2) }
        // Built around a suspend collector block, the holder is a Flow, and collecting it yields
        // the values the block emits, in order.
        assertEquals(listOf(1, 2), MultiTypeHolder(block, 0).toList())
    }
}
