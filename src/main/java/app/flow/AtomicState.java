/*
 * Collector slot for a StateSource shared flow. The flow's slot machinery calls allocateLocked to
 * claim a free slot and freeLocked to give it back. _state is null while the slot is free and is
 * set to NONE when a collector claims it; it can also be read and swapped atomically through
 * STATE_UPDATER.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class AtomicState extends AbstractSharedFlowSlot<StateSource> {
    /**
     * The updater finds _state by its name, so renaming or retyping that field makes class
     * initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "_state");
    /**
     * Must stay volatile, since AtomicReferenceFieldUpdater rejects non-volatile fields.
     */
    private volatile Object _state;

    // A free slot holds null; taking it for a collector sets NONE.
    @Override
    public boolean allocateLocked(StateSource flow) {
        if (this._state != null) {
            return false;
        }
        this._state = StateSource.NONE;
        return true;
    }

    @Override
    public Continuation<Unit>[] freeLocked(StateSource flow) {
        // Releasing a slot resumes no waiting continuations, so the shared empty array is
        // returned.
        this._state = null;
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
