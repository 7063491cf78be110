package app.flow;

import continuation.Continuation;

import coroutineimpl.ContinuationImpl;

import runtime.MutableRef;

/**
 * Resume state for FlowSteps.runStep, which is re-entered with null arguments and this.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public MutableRef scope;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowSteps.runStep(null, null, this);
    }
}
