/*
 * Tests locale helpers and a coroutine bridge under Robolectric. The first test parses
 * comma-separated language tags into AppLocales, writes them into a Configuration through
 * LocaleConfig, reads them back, then compares pairs of tags with LocaleUtils.areSimilar. The
 * second wraps one Continuation in two ContinuationOutcomeReceiver objects and checks that each
 * forwards only its first outcome.
 */
package app.compat

import android.content.res.Configuration
import android.os.LocaleList
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompatTest {
    /**
     * Takes both locales as tag strings so each similarity case fits on one line.
     */
    private fun similar(a: String, b: String) = LocaleUtils.areSimilar(Locale.forLanguageTag(a), Locale.forLanguageTag(b))

    @Test
    fun localesParseApplyAndCompare() {
        // An empty tag string must give the shared EMPTY instance.
        assertSame(AppLocales.EMPTY, AppLocales.forLanguageTags(""))
        val locales = AppLocales.forLanguageTags("en-US,fr")
        assertEquals(LocaleList.forLanguageTags("en-US,fr"), locales.list.list)
        // Two separate parses of the same tags compare equal by content.
        assertEquals(locales, AppLocales.forLanguageTags("en-US,fr"))
        val config = Configuration()
        LocaleConfig.setLocales(config, locales)
        assertEquals(locales.list.list, LocaleConfig.getLocales(config))
        assertTrue(similar("en-US", "en-GB"))
        // Both have language en, yet they are expected to differ, as are sr-Latn and sr-RS.
        assertFalse(similar("en-XA", "en-US"))
        assertFalse(similar("sr-Latn", "sr-RS"))
        assertFalse(similar("en", "fr"))
        assertTrue(VersionCheck.isAtLeastS())
    }

    @Test
    fun outcomeReceiverResumesWithTheFirstOutcomeOnly() {
        val results = mutableListOf<Result<Any?>>()
        val continuation = Continuation<Any?>(EmptyCoroutineContext) { results += it }
        // The later onError must be ignored, so this receiver adds one entry.
        ContinuationOutcomeReceiver(continuation).run { onResult("done"); onError(IOException()) }
        val failure = IOException()
        ContinuationOutcomeReceiver(continuation).run { onError(failure); onResult("late") }
        // A second resume from either receiver would have added a third entry.
        assertEquals(listOf(Result.success("done"), Result.failure(failure)), results)
    }
}
