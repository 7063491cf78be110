package app.flow;

import continuation.Continuation;

import coroutineimpl.ContinuationImpl;

import platform.ValueReader;

import runtime.MutableRef;

/**
 * Resume state for FlowSteps.readStep, re-entered with a null first argument and this.
 */
public final class ReadContinuation extends ContinuationImpl {
    public ValueReader reader;
    public Object result;
    public MutableRef scope;
    public int label;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowSteps.readStep(null, this);
    }
}
