package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import flowslots.FlowSlot;

public final class AtomicState extends FlowSlot {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "_state");
    /**
     * Must stay volatile because AtomicReferenceFieldUpdater rejects non-volatile fields.
     */
    private volatile Object _state;
}
