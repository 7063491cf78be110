package app.flow;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

import platform.ValueReader;

/**
 * Terminal steps over a Processor (kotlinx first() and catchImpl), written as resumable state
 * machines around ReadContinuation and SuspendContinuation.
 */
public final class FlowSteps {
    private FlowSteps() {
    }

    /** The first value of the flow; NoSuchElementException if it ends without one. */
    public static Object readStep(Processor flow, Continuation continuation) {
        ReadContinuation c;
        // A set sign bit marks a resume of this call; clearing it restores the real label.
        if (continuation instanceof ReadContinuation && (((ReadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ReadContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ReadContinuation(continuation);
        }
        try {
            if (c.label == 0) {
                ResultKt.throwOnFailure(c.result);
                c.found = new Ref.ObjectRef();
                // NULL means "nothing yet", so a real null value can still count as found.
                c.found.element = NullSurrogateKt.NULL;
                c.reader = new ValueReader(c.found);
                c.label = 1;
                if (flow.process(c.reader, c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } else if (c.label == 1) {
                ResultKt.throwOnFailure(c.result);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException e) {
            // Only this reader's own abort means a value was found.
            if (c.reader == null || e != c.reader.abort) {
                throw e;
            }
        }
        // Also reached when the flow ends normally with no value, which gives
        // NoSuchElementException.
        if (c.found.element == NullSurrogateKt.NULL) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return c.found.element;
    }

    /**
     * Collects the flow into the collector. Returns the failure of the upstream, or null when it
     * ends normally; a failure of the collector or a cancellation is thrown on.
     */
    public static Object runStep(Processor flow, Sink collector, Continuation continuation) {
        SuspendContinuation c;
        if (continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SuspendContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SuspendContinuation(continuation);
        }
        try {
            if (c.label == 0) {
                ResultKt.throwOnFailure(c.result);
                // Holds the collector's failure, if any, so the catch can tell it apart from an
                // upstream one.
                c.fromDownstream = new Ref.ObjectRef();
                c.label = 1;
                if (flow.process(new ChainSink(collector, c.fromDownstream), c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } else if (c.label == 1) {
                ResultKt.throwOnFailure(c.result);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable e) {
            Job job = (Job) c.getContext().get(Job.Key);
            // A CancellationException counts as cancellation only when the job is cancelled too.
            // Otherwise it is returned like any upstream failure.
            boolean cancelled = job != null && job.isCancelled() && e instanceof CancellationException;
            // Identity compare: exactly the throwable ChainSink recorded.
            if (e == c.fromDownstream.element || cancelled) {
                throw e;
            }
            // The upstream failure is returned, not thrown.
            return e;
        }
        return null;
    }
}
