package work.constraints;

import R0.s_2;

import X0.d_2;
import X0.e_2;

import Y0.f_2;
import Y0.g_2;
import Y0.h_2;

import android.content.Context;

import java.util.ArrayList;

public final class ConstraintsTracker implements X0.b_2 {

	public static final String TAG = s_2.g("WorkConstraintsTracker");
	public final ConstraintsListener listener;
	public final X0.c_2[] trackers;
	public final Object lock;

	public ConstraintsTracker(Context context, d1.a_2 taskExecutor, ConstraintsListener listener) {
		// Holding the application context keeps trackers from pinning a shorter-lived context.
		context = context.getApplicationContext();
		this.listener = listener;
		// The array order decides which tracker isConstrained checks first and names in its log.
		trackers = new X0.c_2[] { new X0.a_2((Y0.a_2) h_2.o(context, taskExecutor).b, 0),
				new X0.a_2((Y0.b_2) h_2.o(context, taskExecutor).c, 1),
				new X0.a_2((g_2) h_2.o(context, taskExecutor).B, 4),
				new X0.a_2((f_2) h_2.o(context, taskExecutor).d, 2),
				new X0.a_2((f_2) h_2.o(context, taskExecutor).d, 3),
				new e_2((f_2) h_2.o(context, taskExecutor).d),
				new d_2((f_2) h_2.o(context, taskExecutor).d) };
		lock = new Object();
	}

	// Returns false as soon as any tracker reports the given work as constrained.
	public final boolean isConstrained(String workSpecId) {
		Object lock = this.lock;
		synchronized (lock) {
			for (X0.c_2 tracker : trackers) {
				Object state = tracker.b;
				// A tracker blocks the work only if it has a state, its check on that state holds,
				// and it tracks this id.
				if (state != null && tracker.b(state) && tracker.a.contains(workSpecId)) {
					StringBuilder stringBuilder = new StringBuilder("Work ");
					stringBuilder.append(workSpecId);
					stringBuilder.append(" constrained by ");
					stringBuilder.append(tracker.getClass().getSimpleName());
					s_2.d().b(TAG, stringBuilder.toString());
					return false;
				}
			}
			// No tracker blocks this id, including when none has a state yet.
			return true;
		}
	}

	public final void replaceWork(Iterable iterable) {
		Object lock = this.lock;
		synchronized (lock) {
			// Detach every tracker before swapping work sets so no callback reaches this object
			// halfway through.
			for (X0.c_2 tracker : trackers) {
				if (tracker.d != null) {
					tracker.d = null;
					tracker.d(null, tracker.b);
				}
			}
			// Every tracker walks the same iterable, so it must support iterating more than once.
			for (X0.c_2 tracker : trackers) {
				tracker.c(iterable);
			}
			// Reattach, handing each tracker its current state again.
			for (X0.c_2 tracker : trackers) {
				if (tracker.d != this) {
					tracker.d = this;
					tracker.d(this, tracker.b);
				}
			}
		}
	}

	public final void resetAll() {
		Object lock = this.lock;
		synchronized (lock) {
			// Only trackers that held work are cleared and notified; empty ones are left alone.
			for (X0.c_2 tracker : trackers) {
				ArrayList workSpecs = tracker.a;
				if (!workSpecs.isEmpty()) {
					workSpecs.clear();
					tracker.c.b(tracker);
				}
			}
		}
	}
}
