/*
 * Checks that LineHeightTextView takes its line height from a text appearance applied through
 * setTextAppearance.
 */
package app.ui.text

import android.view.ContextThemeWrapper
import com.google.android.material.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LineHeightTextViewTest {
    @Test
    fun appliesTheLineHeightOfTheTextAppearance() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light)
        val view = LineHeightTextView(context, null, 0)
        view.setTextAppearance(context, R.style.TextAppearance_Material3_BodyLarge)
        // The expected 24 is in sp, scaled by scaledDensity and then rounded. At a scaledDensity
        // of 1 that is 24 px, and at 2.75 it is 66 px.
        assertEquals(Math.round(24 * context.resources.displayMetrics.scaledDensity), view.lineHeight)
    }
}
