package app.flow;

import app.holder.MultiTypeHolder;

import continuation.Continuation;

import coroutineimpl.ContinuationImpl;

import flowslots.FlowState;

/**
 * Resume state for MultiTypeHolder.process. The owner is re-entered with a null sink and this
 * continuation.
 */
public final class CollectContinuation extends ContinuationImpl {
    public final MultiTypeHolder owner;
    public FlowState state;
    public Object result;
    public int label;

    public CollectContinuation(MultiTypeHolder multiTypeHolder, Continuation continuation) {
        super(continuation);
        this.owner = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
