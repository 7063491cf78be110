/*
 * Combines seven per-constraint controllers, so a work item counts as runnable only when none of
 * them reports it constrained. Controllers call back into this object when their state changes.
 * onConstraintMet rechecks each reported work spec against every controller before passing the
 * runnable ones to the listener, and onConstraintNotMet forwards its list unchanged. A single lock
 * object guards every public operation. replace swaps the tracked work specs in all controllers
 * while their callbacks are detached.
 */
package work.constraints;

import androidx.work.Logger;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

	public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
	public final WorkConstraintsCallback listener;
	public final ConstraintController[] trackers;
	public final Object lock;

	public ConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
		context = context.getApplicationContext();
		this.listener = listener;
		// The array order decides which tracker areAllConstraintsMet checks first and names in its log.
		trackers = new ConstraintController[] { new BatteryChargingController(new Trackers(context, taskExecutor).getBatteryChargingTracker()),
				new BatteryNotLowController(new Trackers(context, taskExecutor).getBatteryNotLowTracker()),
				new StorageNotLowController(new Trackers(context, taskExecutor).getStorageNotLowTracker()),
				new NetworkConnectedController(new Trackers(context, taskExecutor).getNetworkStateTracker()),
				new NetworkUnmeteredController(new Trackers(context, taskExecutor).getNetworkStateTracker()),
				new NetworkNotRoamingController(new Trackers(context, taskExecutor).getNetworkStateTracker()),
				new NetworkMeteredController(new Trackers(context, taskExecutor).getNetworkStateTracker()) };
		lock = new Object();
	}

	// Returns false as soon as any tracker reports the given work as constrained.
	public final boolean areAllConstraintsMet(String workSpecId) {
		synchronized (this.lock) {
			for (ConstraintController tracker : trackers) {
				if (tracker.isWorkSpecConstrained(workSpecId)) {
					StringBuilder stringBuilder = new StringBuilder("Work ");
					stringBuilder.append(workSpecId);
					stringBuilder.append(" constrained by ");
					stringBuilder.append(tracker.getClass().getSimpleName());
					Logger.get().debug(TAG, stringBuilder.toString());
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Detaches every callback first and reattaches them only after all controllers hold the new
	 * specs. This stops any controller from reporting while the others still track the old set,
	 * which would mix old and new state in onConstraintMet.
	 */
	public final void replace(Iterable workSpecs) {
		synchronized (this.lock) {
			for (ConstraintController tracker : trackers) {
				tracker.setCallback(null);
			}
			for (ConstraintController tracker : trackers) {
				tracker.replace(workSpecs);
			}
			for (ConstraintController tracker : trackers) {
				tracker.setCallback(this);
			}
		}
	}

	public final void reset() {
		synchronized (this.lock) {
			for (ConstraintController tracker : trackers) {
				tracker.reset();
			}
		}
	}

	// Tells the listener which of the given work specs now have every constraint met.
	@Override
	public final void onConstraintMet(List workSpecs) {
		synchronized (this.lock) {
			ArrayList unconstrained = new ArrayList();
			for (Object workSpec : workSpecs) {
				// Java monitors are reentrant, so calling areAllConstraintsMet while already
				// holding the lock does not deadlock. A spec reported as met is still dropped if
				// any other controller constrains it; for example, a spec whose network is
				// connected but whose battery is low is left out.
				if (areAllConstraintsMet(((WorkSpec) workSpec).id)) {
					Logger.get().debug(TAG, "Constraints met for " + workSpec);
					unconstrained.add(workSpec);
				}
			}
			// With no listener the filtering still runs, but its result is discarded.
			if (this.listener != null) {
				this.listener.onAllConstraintsMet(unconstrained);
			}
		}
	}

	@Override
	public final void onConstraintNotMet(List workSpecs) {
		// Not-met updates are forwarded without rechecking, since one unmet constraint is enough
		// to stop the work.
		synchronized (this.lock) {
			if (this.listener != null) {
				this.listener.onAllConstraintsNotMet(workSpecs);
			}
		}
	}
}
