/*
 * Checks under Robolectric that a ConstraintsTracker reports a charging-only spec as not met while
 * the device is discharging and as met after a charging broadcast, while a spec without
 * constraints counts as met throughout. The listener keeps each callback's ids as one list, so the
 * assertions compare lists of lists.
 */
package work.constraints

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Constraints
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConstraintsTrackerTest {
    @Test
    fun tellsTheListenerWhichWorkHasItsConstraintsMet() {
        val context = RuntimeEnvironment.getApplication()
        // Sticky, so the discharging state still reaches receivers registered later, when the
        // tracker is built.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        val met = mutableListOf<List<String>>()
        val notMet = mutableListOf<List<String>>()
        val listener = object : WorkConstraintsCallback {
            override fun onAllConstraintsMet(specs: List<WorkSpec>) { met += specs.map { it.id } }
            override fun onAllConstraintsNotMet(specs: List<WorkSpec>) { notMet += specs.map { it.id } }
        }
        // The executor runs each task inline, so the callbacks from replace() arrive before the
        // assertions that follow.
        val tracker = ConstraintsTracker(context, WorkManagerTaskExecutor { it.run() }, listener)
        val charging = WorkSpec("charging", "Worker")
        charging.constraints = Constraints.Builder().setRequiresCharging(true).build()
        tracker.replace(listOf(charging, WorkSpec("free", "Worker")))
        // There is one not-met call, holding only the charging spec, and the free spec never
        // reaches a callback.
        assertEquals(listOf(listOf("charging")), notMet)
        assertFalse(tracker.areAllConstraintsMet("charging"))
        assertTrue(tracker.areAllConstraintsMet("free"))

        context.sendBroadcast(Intent(BatteryManager.ACTION_CHARGING))
        // Idling the main looper delivers the broadcast before the met list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("charging")), met)
        assertTrue(tracker.areAllConstraintsMet("charging"))
    }
}
