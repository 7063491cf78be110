/*
 * Many collectors follow one shared value. send swaps the value under the lock, then marks or
 * wakes every slot. Each process call loops: it reads the value, emits it if it differs from the
 * last value that collector got, then either consumes a pending mark or parks in its slot. Values
 * set while a collector is busy are conflated, so it sees only the newest.
 */
package app.flow;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

/**
 * A value that collectors follow (kotlinx StateFlowImpl): send sets it, process hands the current
 * value and each later distinct one to the sink. Each collector waits in its own AtomicState slot,
 * which holds null (free), NONE, PENDING or the waiting continuation.
 */
public final class StateSource implements Pipe {
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
    private volatile Object state;
    private AtomicState[] slots = new AtomicState[0];

    public StateSource(Object value) {
        // Null is stored as the NULL surrogate, so state is never null and equals can be called on
        // it; getValue unboxes it again.
        this.state = value == null ? NullSurrogateKt.NULL : value;
    }

    public final Object getValue() {
        return NullSurrogateKt.NULL.unbox(this.state);
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        Object newState = obj == null ? NullSurrogateKt.NULL : obj;
        AtomicState[] current;
        synchronized (this) {
            // Setting a value equal to the current one does nothing and wakes no collector.
            if (this.state.equals(newState)) {
                return Unit.INSTANCE;
            }
            this.state = newState;
            // The slots array is read under the lock, but continuations are resumed after the lock
            // is released.
            current = this.slots;
        }
        for (AtomicState slot : current) {
            if (slot != null) {
                makePending(slot);
            }
        }
        return Unit.INSTANCE;
    }

    /** Never returns normally; it ends only by cancellation or a failure of the sink. */
    @Override
    public final Object process(Sink sink, Continuation continuation) {
        SwitchContinuation c;
        if (continuation instanceof SwitchContinuation && (((SwitchContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SwitchContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SwitchContinuation(this, continuation);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is a fresh call: the collector takes a slot and starts with no last value, so
        // the first pass emits the current value.
        if (c.label == 0) {
            c.source = this;
            c.sink = sink;
            c.slot = allocateSlot();
            c.job = (Job) c.getContext().get(Job.Key);
            c.lastState = null;
        }
        try {
            // Label 1 resumes after a suspended sink send, so the loop skips to the slot check;
            // label 2 resumes after a wait, so the value is read again.
            boolean emitted = c.label == 1;
            if (c.label > 2) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(c.result);
            while (true) {
                if (!emitted) {
                    Object newState = this.state;
                    if (c.job != null) {
                        JobKt.ensureActive(c.job);
                    }
                    // A collector that last got A is sent nothing if, between two reads, the value
                    // went from A to B and back to A.
                    if (c.lastState == null || !c.lastState.equals(newState)) {
                        c.lastState = newState;
                        c.label = 1;
                        if (c.sink.send(NullSurrogateKt.NULL.unbox(newState), c) == suspended) {
                            return suspended;
                        }
                    }
                }
                emitted = false;
                // A pending mark means the value changed since the last check, so the loop reads
                // again at once; otherwise the slot is now NONE and the collector waits.
                if (!takePending(c.slot)) {
                    c.label = 2;
                    if (awaitPending(c.slot, c) == suspended) {
                        return suspended;
                    }
                }
            }
        } catch (Throwable t) {
            // Cancellation or a sink failure releases the slot for reuse before the throwable goes
            // on.
            freeSlot(c.slot);
            throw t;
        }
    }

    private synchronized AtomicState allocateSlot() {
        for (AtomicState slot : this.slots) {
            if (slot != null && slot.allocateLocked(this)) {
                return slot;
            }
        }
        AtomicState slot = new AtomicState();
        slot.allocateLocked(this);
        // The array is replaced rather than changed in place, so a snapshot taken by send is not
        // altered.
        this.slots = Arrays.copyOf(this.slots, this.slots.length + 1);
        this.slots[this.slots.length - 1] = slot;
        return slot;
    }

    private synchronized void freeSlot(AtomicState slot) {
        slot.freeLocked(this);
    }

    private static void makePending(AtomicState slot) {
        while (true) {
            Object current = AtomicState.STATE_UPDATER.get(slot);
            // A free slot has no collector to wake, and a slot that is already pending needs no
            // second mark.
            if (current == null || current == PENDING) {
                return;
            }
            // NONE means the collector is running and only gets the PENDING mark. Any other value
            // is a parked continuation, which is swapped for NONE before it is resumed, so only
            // one sender resumes it. A failed CAS loops and reads the slot again.
            if (current == NONE) {
                if (AtomicState.STATE_UPDATER.compareAndSet(slot, current, PENDING)) {
                    return;
                }
            } else if (AtomicState.STATE_UPDATER.compareAndSet(slot, current, NONE)) {
                ((CancellableContinuation) current).resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }

    private static boolean takePending(AtomicState slot) {
        // Leaves the slot at NONE whatever it held, and returns true only when a change was
        // waiting.
        return AtomicState.STATE_UPDATER.getAndSet(slot, NONE) == PENDING;
    }

    private static Object awaitPending(AtomicState slot, Continuation continuation) {
        return CancellableContinuationKt.suspendCancellableCoroutine(waiter -> {
            // The waiter parks only if the slot is still NONE; if send set PENDING in between, the
            // wait ends at once, so no change is missed.
            if (!AtomicState.STATE_UPDATER.compareAndSet(slot, NONE, waiter)) {
                waiter.resumeWith(Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
