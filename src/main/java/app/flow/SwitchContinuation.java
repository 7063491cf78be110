/*
 * Keeps the suspended frame of StateSource.process. The job, source, sink, AtomicState slot and
 * last state seen survive a suspension. Unlike the other continuations here, invokeSuspend
 * discards what process returns and always reports COROUTINE_SUSPENDED to its caller.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchContinuation extends ContinuationImpl {
    public Job job;
    public StateSource source;
    public Sink sink;
    public AtomicState slot;
    public final StateSource owner;
    public Object lastState;
    public Object result;
    public int label;

    public SwitchContinuation(StateSource stateSource, Continuation continuation) {
        super(continuation);
        this.owner = stateSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.process(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
