/*
 * Tests AppInitializer, which builds androidx.startup Initializer components named in a metadata
 * Bundle. Each Named initializer records its simple class name in the shared list created when
 * create runs, so the list shows the order in which components were built. First needs Second, and
 * Loop needs itself. The tests check that dependencies are built first, that a component already
 * built comes back without create running again, that a self-dependency fails with a cycle
 * message, and that two threads asking for a slow component get one object.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import androidx.startup.StartupException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Nothing clears this top-level list, so it accumulates across every test in the class.
 */
val created = mutableListOf<String>()

abstract class Named(private vararg val needs: Class<out Initializer<*>>) : Initializer<String> {
    // Returns the simple class name, e.g. "Second", and appends it to created, so each create call
    // leaves exactly one entry.
    override fun create(context: Context) = javaClass.simpleName.also { created += it }
    // The classes passed to the constructor become the dependency list that AppInitializer builds
    // before this component.
    override fun dependencies() = needs.toList()
}
class First : Named(Second::class.java)
class Second : Named()
class Loop : Named(Loop::class.java)
class Slow : Initializer<Any> {
    override fun create(context: Context): Any = Any().also { Thread.sleep(300) }
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppInitializerTest {
    /**
     * Marks each class name with the value "androidx.startup", as a manifest meta-data entry
     * would. The "other" entry carries a different value and is not treated as a component, which
     * the exact contents of created confirm.
     */
    private fun metadata(vararg names: String) = Bundle().apply {
        names.forEach { putString(it, "androidx.startup") }
        putString("other", "value")
    }

    @Test
    fun runsManifestInitializersInOrderOnceAndReportsACycle() {
        val context = RuntimeEnvironment.getApplication()
        val initializer = AppInitializer(context)
        initializer.discoverComponents(metadata(First::class.java.name, Second::class.java.name))
        // First depends on Second, so Second is built first even though First is listed first.
        assertEquals(listOf("Second", "First"), created)
        // Asking again for First returns the earlier result, and created still holds two names, so
        // create did not run a second time.
        assertEquals("First", initializer.initializeComponent(First::class.java, HashSet<Any>()))
        assertEquals(2, created.size)
        // A fresh AppInitializer is used so nothing is cached. Loop lists itself as a dependency,
        // and the StartupException wraps a cause whose message names the class.
        val e = assertThrows(StartupException::class.java) { AppInitializer(context).discoverComponents(metadata(Loop::class.java.name)) }
        assertEquals("Cannot initialize app.startup.Loop. Cycle detected.", e.cause!!.message)
    }

    @Test
    fun aComponentAskedByTwoThreadsAtOnceIsCreatedOnce() {
        val shared = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        val results = arrayOfNulls<Any>(2)
        // Each thread passes its own empty visited set. Slow sleeps 300 ms inside create, so the
        // two calls overlap.
        val threads = List(2) { i -> Thread { results[i] = shared.initializeComponent(Slow::class.java, HashSet<Any>()) } }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        // Both threads receiving the very same instance shows that create ran once.
        assertSame(results[0], results[1])
    }
}
